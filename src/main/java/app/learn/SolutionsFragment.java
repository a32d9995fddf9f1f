/*
 * Shows bookmarked solutions in a vertical RecyclerView. On creation it opens the sol_fav_db Room
 * database and reads every row of sol_fav_list on a background task. It blocks until that read
 * finishes, then builds the adapter from the result. onCreateView inflates the layout and attaches
 * that adapter. The fragment can only attach to a context that implements
 * OnFragmentInteractionListener.
 */
package app.learn;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.Sol_database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class SolutionsFragment extends Fragment {

    public RecyclerView recyclerView;
    public View rootView;
    public SolutionAdapter adapter;

    /**
     * A marker interface with no methods; onAttach only checks that the host context implements
     * it.
     */
    public interface OnFragmentInteractionListener {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to any other context throws, so the fragment cannot be added there.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the loader builds its database at once, which needs the fragment attached for
        // requireContext; onCreate runs after onAttach.
        SolutionsLoader dbHelper = new SolutionsLoader();
        List<SolutionFavEntity> entity;
        try {
            // get() makes the calling thread wait for the background read, so the list is complete
            // before the adapter is built. If the wait fails, the exception is printed and adapter
            // stays null.
            entity = dbHelper.new FetchFavoritesTask().execute().get();
            adapter = new SolutionAdapter(entity, requireContext());
        }catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.solutions_frag, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter was built in onCreate, which runs before onCreateView.
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public class SolutionsLoader {

        /**
         * Each loader builds its own database instance, and the read below closes it.
         */
        public Sol_database database = (Sol_database) androidx.room.Room.databaseBuilder(requireContext(), Sol_database.class,
                "sol_fav_db").build();

        public class FetchFavoritesTask extends AsyncTask<Void, Void, List<SolutionFavEntity>> {

            @Override
            protected List<SolutionFavEntity> doInBackground(Void... voids) {
                SolutionFavDao dao = (SolutionFavDao) database.getSolutionsDao();
                // The query takes no bind arguments and reads every column of every favorite.
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from sol_fav_list", 0);
                Cursor cursor = dao.db.query(query);
                ArrayList<SolutionFavEntity> list;
                try {
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if a column is missing.
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int numberColumn = cursor.getColumnIndexOrThrow("number");
                    int nameColumn = cursor.getColumnIndexOrThrow("prname");
                    // The list is sized from the row count, so it does not grow while it fills.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SolutionFavEntity favorite = new SolutionFavEntity();
                        favorite.id = cursor.getInt(idColumn);
                        favorite.number = cursor.getInt(numberColumn);
                        favorite.prname = cursor.getString(nameColumn);
                        list.add(favorite);
                    }
                } finally {
                    // The cursor, the pooled query and the database are all closed here even if
                    // reading throws, so each loader serves a single read.
                    cursor.close();
                    query.release();
                    database.close();
                }
                return list;
            }
        }
    }

}
