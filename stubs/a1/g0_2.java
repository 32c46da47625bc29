// Stand-in for the list library's adapter, over a List; each row shows its item's text.
package a1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class g0_2 extends BaseAdapter {
    public final List items;
    public final DataObservable a = new DataObservable();

    public g0_2(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
        row.setText(String.valueOf(items.get(position)));
        return row;
    }

    public final class DataObservable {
        /** Refreshes the list after count items from start changed. */
        public void c(int start, int count) {
            notifyDataSetChanged();
        }
    }
}
