/*
 * Shows the bookmarked programs in a RecyclerView. onCreate builds a FavLoader, which opens the
 * pro_fav_db Room database and runs its LoadFavTask. It waits on get() for the SolutionItems read
 * from pro_fav_list, then wraps them in a ProFavAdapter, which onCreateView later attaches. The
 * host activity must implement FragmentInteractionListener, or onAttach throws.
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

import com.daldefen.learncprogramming.Pro_database;
import com.daldefen.learncprogramming.R;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProgramsFragment extends Fragment {

    private FragmentInteractionListener listener;
    public RecyclerView recyclerView;
    public ProFavAdapter adapter;
    public View rootView;

    /**
     * Empty marker interface; onAttach checks that the host implements it.
     */
    public interface FragmentInteractionListener {
    }

    public ProgramsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            // Attaching to a host that lacks the interface fails at once with this exception.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FavLoader's constructor calls requireContext, which only works after onAttach; onCreate
        // runs after it.
        final FavLoader loader = new FavLoader();

        try {
            // get() blocks the calling thread until doInBackground returns, so the list is ready
            // before the adapter is built.
            List<SolutionItem> items = loader.new LoadFavTask().execute().get();
            adapter = new ProFavAdapter(items, requireContext());
        } catch (ExecutionException e) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        rootView = inflater.inflate(R.layout.programs_frag, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter was set in onCreate, which runs before onCreateView.
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public class FavLoader {
        public Pro_database database;

        public FavLoader() {
            // Each FavLoader builds its own Room instance on the pro_fav_db file.
            database = (Pro_database) androidx.room.Room.databaseBuilder(
                    requireContext(),
                    Pro_database.class, "pro_fav_db"
            ).build();
        }

        public class LoadFavTask extends AsyncTask<Void, Void, List<SolutionItem>> {

            @Override
            protected List<SolutionItem> doInBackground(Void... ids) {
                // The cast reaches ProFavDaoImpl's database field so a raw query can be run.
                ProFavDaoImpl dao = (ProFavDaoImpl) database.getFavoritesDao();
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from pro_fav_list", 0);
                Cursor cursor = dao.database.query(statement);
                List<SolutionItem> items;
                try {
                    // Column indexes are looked up once, before the loop; a missing column throws
                    // IllegalArgumentException.
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int numberIndex = cursor.getColumnIndexOrThrow("number");
                    int nameIndex = cursor.getColumnIndexOrThrow("prname");
                    // getCount presizes the list to the row count.
                    items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SolutionItem item = new SolutionItem();
                        item.id = cursor.getInt(idIndex);
                        item.number = cursor.getInt(numberIndex);
                        item.prName = cursor.getString(nameIndex);
                        items.add(item);
                    }
                } finally {
                    // All three are released in finally, even when a column lookup throws.
                    cursor.close();
                    statement.release();
                    // This shuts the Room instance that this loader built, so it is not left open
                    // after the single load.
                    database.close();
                }
                return items;
            }
        }
    }

}
