/*
 * Builds the Theory tab from an asset file and prepares an interstitial ad. onCreate reads the
 * purchase flag once. Unless the flag equals the R.string.Boolean text, onCreate creates a
 * listener that opens tut_open when an ad finishes and starts loading the interstitial placement.
 * onCreateView parses the sections and passes them to ParentChildAdapter, together with their
 * number labels and this fragment as the LessonHost.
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

import app.learn.host.LessonHost;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.tut_open;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The Theory tab: the sections of Tutorials/List.txt (a line each: the section, then its subtopics,
 * split by ';'). A subtopic opens tut_open, after an ad on taps 1 and 4 (then every third) unless
 * purchased. The hosting activity must implement TheoryHostListener.
 */
public class TheoryFragment extends Fragment implements LessonHost {

    /** The tutorial tut_open shows: the subtopic tapped last. */
    public static String currentTitle;

    public int tutorialIndex;
    public String purchaseFlag;
    public String interstitialPlacementId = "Interstitial_Android";
    /**
     * Stays null when the purchase flag matches, so no ad listener exists for a purchased user.
     */
    public IUnityAdsListener adsListener;
    public RecyclerView recyclerView;

    public interface TheoryHostListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof TheoryHostListener)) {
            throw new RuntimeException(context.toString() + " must implement TheoryHostListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseFlag = requireContext().getSharedPreferences("purFlag", Context.MODE_PRIVATE).getString("purFlag", "");
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            // The listener only remembers the activity and tut_open; nothing opens until an ad
            // finishes and the listener runs.
            adsListener = new OpenOnAdFinishListener(requireActivity(), tut_open.class);
            UnityAds.load(interstitialPlacementId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.programs_frag, container, false);
        ArrayList<TopicSection> sections = new ArrayList<>();
        try (InputStream inputStream = requireContext().getAssets().open("Tutorials/List.txt")) {
            Scanner scanner = new Scanner(inputStream);
            while (scanner.hasNextLine()) {
                // split drops trailing empty fields, so a line ending in ';' adds no empty
                // subtopic. For example, 'Basics;Intro;Loops' gives the section Basics with two
                // subtopics, and a line without ';' gives a section with none.
                String[] parts = scanner.nextLine().split(";");
                TopicSection section = new TopicSection(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    section.subtopics.add(new SubTopic(parts[i]));
                }
                sections.add(section);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ParentChildAdapter shows labels[position + 1] beside each section: its number.
        String[] labels = new String[sections.size() + 1];
        // For three sections the labels are '', '1', '2', '3', so the first section is numbered 1.
        labels[0] = "";
        for (int i = 1; i < labels.length; i++) {
            labels[i] = String.valueOf(i);
        }
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ParentChildAdapter(sections, labels, this));
        return rootView;
    }
}
