/*
 * Opens a dialog showing one question and its answer, read from line-aligned asset files: the line
 * at the same index comes from Questions/Questions/List.txt and Questions/Answers/List.txt. The
 * index comes from the number QuestionAdapter passes in, routed through the static
 * selectedQuestion. The question is set as plain text and the answer is parsed as HTML.
 */
package app.learn;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.daldefen.learncprogramming.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final int position;

    public QuestionClickListener(QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Stored as the number plus one; location subtracts it again, so number 0 reads the first
        // line of each file and number 3 the fourth.
        QuestionAdapter.selectedQuestion = position + 1;

        Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ques_dialog);

        // A transparent window background leaves only the ques_dialog layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView questionView = dialog.findViewById(R.id.question);
        TextView answerView = dialog.findViewById(R.id.answer);

        AssetManager assets = dialog.getContext().getAssets();

        String question = "";
        String answer = "";

        int location = QuestionAdapter.selectedQuestion - 1;

        String LIST_FILE = "Questions/Questions/List.txt";
        ArrayList<String> questionLines = new ArrayList<>();

        try{
            InputStream inputStream = assets.open(LIST_FILE);
            Scanner sc = new Scanner(inputStream);
            while(sc.hasNextLine())
                questionLines.add(sc.nextLine());
            sc.close();

            // location must be below the line count; otherwise get throws
            // IndexOutOfBoundsException, which these catches do not handle.
            question = questionLines.get(location);

        } catch (FileNotFoundException e){
            e.printStackTrace();
        } catch (IOException e){
            // An unreadable file leaves question empty, and the answer is still attempted.
            e.printStackTrace();
        }
        questionView.setText(question);

        String LIST_FILE1 = "Questions/Answers/List.txt";
        ArrayList<String> answerLines = new ArrayList<>();

        try{
            InputStream inputStream = assets.open(LIST_FILE1);
            Scanner sc = new Scanner(inputStream);
            while(sc.hasNextLine())
                answerLines.add(sc.nextLine());
            sc.close();
            answer = answerLines.get(location);

        } catch (FileNotFoundException e){
            e.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        }
        // Answer lines are parsed as HTML in legacy mode; an empty answer gives an empty view.
        answerView.setText(HtmlCompat.fromHtml(answer, HtmlCompat.FROM_HTML_MODE_LEGACY));


        dialog.show();
    }


}
