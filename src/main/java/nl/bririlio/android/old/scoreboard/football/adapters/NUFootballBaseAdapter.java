/*
 * Base for the list adapters here: keeps the context through a weak reference and inflates a row
 * layout only when there is no recycled view or the recycled one was built from another layout.
 */
package nl.bririlio.android.old.scoreboard.football.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;

public abstract class NUFootballBaseAdapter extends BaseAdapter
{
    private final WeakReference<Context> contextRef;

    protected NUFootballBaseAdapter(Context context)
    {
        contextRef = new WeakReference<Context>(context);
    }

    protected View inflateOrReuseLayout(View convertView, int layout)
    {
        // Recycled views must carry the Integer layout tag set below.
        if (convertView == null || ((Integer) convertView.getTag()).intValue() != layout)
        {
            convertView = LayoutInflater.from(contextRef.get()).inflate(layout, null);
            convertView.setTag(Integer.valueOf(layout));
        }

        return convertView;
    }

    protected Context getContext()
    {
        return contextRef.get();
    }

}
