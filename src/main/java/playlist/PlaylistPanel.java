/*
 * Lists PlaylistViewModel's playlist in a plain ListView. The adapter is static so that
 * HomeFragment can reach it after replacing the playlist.
 */
package playlist;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import a1.g0_2;
import app.media.ui.MediaUiHelper;

/**
 * The playlist, with the current song's row activated.
 */
public class PlaylistPanel extends Fragment {
    public static g0_2 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new g0_2(MediaUiHelper.getPlaylistViewModel().playlist) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // A row is activated when its position equals currentIndex at the moment it is
                // drawn, so a moved index shows only after the rows are redrawn.
                row.setActivated(position == MediaUiHelper.getPlaylistViewModel().currentIndex);
                return row;
            }
        };
        list.setAdapter(adapter);
        return list;
    }
}
