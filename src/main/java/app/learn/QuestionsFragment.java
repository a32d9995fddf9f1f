/*
 * Loads the question list from the app's assets each time the view is created and shows it in a
 * vertical list through QuestionAdapter. The host check in onAttach runs first, so a wrong
 * activity fails before any file is read.
 */
package app.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The Questions tab: the questions of Questions/Questions/List.txt, one a line. The hosting activity
 * must implement QuestionsHostListener.
 */
public class QuestionsFragment extends Fragment {

    public RecyclerView recyclerView;

    public interface QuestionsHostListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof QuestionsHostListener)) {
            throw new RuntimeException(context.toString() + " must implement QuestionsHostListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.programs_frag, container, false);
        List<Question> questions = new ArrayList<>();
        try (InputStream inputStream = requireContext().getAssets().open("Questions/Questions/List.txt")) {
            Scanner scanner = new Scanner(inputStream);
            while (scanner.hasNextLine()) {
                // The list's current size becomes the question's number, so numbers run from 0 in
                // file order. A blank line still becomes a question.
                questions.add(new Question(questions.size(), scanner.nextLine()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new QuestionAdapter(questions));
        return rootView;
    }
}
