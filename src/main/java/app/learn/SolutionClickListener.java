/*
 * Opens solution_open for a tapped saved solution.
 */
package app.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldefen.learncprogramming.solution_open;

public class SolutionClickListener implements View.OnClickListener
{
    public final SolutionAdapter owner;
    public final int position;

    public SolutionClickListener(SolutionAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {

        // The zero-based number becomes one-based text: position 4 gives "5". It is stored in the
        // shared static and sent as the string extra "value".
        SolutionAdapter.selectedNumber = String.valueOf(position + 1);
        Bundle bundle = new Bundle();
        bundle.putString("value", SolutionAdapter.selectedNumber);
        Intent intent = new Intent(owner.context, solution_open.class);
        intent.putExtras(bundle);
        owner.context.startActivity(intent);
    }
}
