/*
 * Lists the lines of the asset file Tutorials/Videos/List.txt as video topics. onCreate reads the
 * file once per fragment instance, turns each line into a Topic and builds the adapter.
 * onCreateView runs after it, inflates the layout and attaches that adapter with a vertical
 * LinearLayoutManager. The host must implement OnFragmentInteractionListener.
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

public class VideoListFragment extends Fragment {
    public Context context;
    /**
     * Starts empty, so the topic loop has nothing to read when the asset cannot be opened.
     */
    public String[] lines={};
    public int fileCount;
    public View rootView;
    public List<Topic> items=new ArrayList<Topic>();
    public VideoListAdapter adapter;
    @Override
    public void onResume()
    {
        super.onResume();
    }
    public VideoListFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface throws at once, before
        // onCreate runs.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requireContext().getAssets();
        String fileName="Tutorials/Videos/List.txt";
        try {
            InputStream inputStream=requireContext().getAssets().open(fileName);
            // Each line of the file becomes one topic, blank lines included.
            Scanner scanner = new Scanner(inputStream);

            ArrayList<String> linesList = new ArrayList<String>();
            while (scanner.hasNextLine())
            {
                linesList.add(scanner.nextLine());
            }
            fileCount=linesList.size();
            lines=new String[linesList.size()];
            for(int i=0;i<linesList.size();i++)
            {
                lines[i]=linesList.get(i);
            }
            scanner.close();
        } catch (IOException e)
        {
            // When the asset cannot be opened, the trace is printed and fileCount stays 0, which
            // leaves the list empty.
            e.printStackTrace();
        }

        // numbers[i] equals i at every index, with index 0 keeping its default 0, so the topic
        // built from lines[i] gets number i: three lines give numbers 0, 1 and 2.
        int numbers[] = new int[fileCount+1];
        for(int i=1;i<=fileCount;i++)
        {
            numbers[i]=i;
        }

        for(int i=0;i<fileCount;i++)
        {
            items.add(new Topic(numbers[i],lines[i]));
        }
        adapter = new VideoListAdapter(items);


        if (getArguments() != null)
        {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView= inflater.inflate(R.layout.fragment_video_frag, container, false);
        context=requireContext();

        RecyclerView recyclerView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The same adapter and items survive view recreation, so a view rebuilt from the back
        // stack reuses them without rereading the asset.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        return rootView;
    }


    /**
     * Marker interface with no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
