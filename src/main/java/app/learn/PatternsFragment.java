/*
 * Reads the bookmarked patterns on each view creation and shows them in a vertical list. onAttach
 * throws for a host without PatternsHostListener, so the failure comes at attach time, before any
 * view is built. onCreateView opens the Room database, hands the rows to PatFavAdapter along with
 * the context, and closes the database within the same call.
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
import androidx.room.Room;

import com.daldefen.learncprogramming.Pat_database;
import com.daldefen.learncprogramming.R;

/**
 * Shows the bookmarked patterns of pat_fav_db. The hosting activity must implement
 * PatternsHostListener.
 */
public class PatternsFragment extends Fragment {

    public RecyclerView recyclerView;
    public PatFavAdapter adapter;

    public interface PatternsHostListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof PatternsHostListener)) {
            throw new RuntimeException(context.toString() + " must implement PatternsHostListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.programs_frag, container, false);
        // allowMainThreadQueries lets Room run this read on the UI thread, where Room would
        // otherwise throw, so the rows are fetched before the view is returned.
        Pat_database database = Room.databaseBuilder(requireContext(), Pat_database.class, "pat_fav_db")
                .allowMainThreadQueries().build();
        adapter = new PatFavAdapter(((PatFavDao) database.getFavoritesDao()).getAll(), requireContext());
        database.close();
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
