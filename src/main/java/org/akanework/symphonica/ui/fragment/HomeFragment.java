/*
 * Shows two song lists backed by static lists and adapters, and turns a tap into a new playlist.
 * playFrom replaces the playlist with the tapped list and saves its ids under Fetcher's keys for
 * the next launch. It then asks the service to play from the tapped position.
 */
package org.akanework.symphonica.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import a1.g0_2;
import app.flow.Fetcher;
import app.flow.PlaylistViewModel;
import app.media.ui.MediaUiHelper;
import model.Song;
import org.akanework.symphonica.R;
import playlist.PlaylistPanel;

/**
 * The home screen: a loading prompt, then ten shuffled songs and the newest ones.
 */
public class HomeFragment extends Fragment {
    /**
     * Static and reassigned on each onCreateView so that UiTask can hide the prompt.
     */
    public static View loadingPrompt;
    public static boolean loadingFinished;
    /**
     * The lists outlive the view, and each new view gets fresh adapters over the same lists.
     */
    public static final List<Song> shuffleList = new ArrayList<>();
    public static final List<Song> recentList = new ArrayList<>();
    public static g0_2 shuffleAdapter;
    public static g0_2 recentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        loadingPrompt = view.findViewById(R.id.loading_prompt);
        shuffleAdapter = new g0_2(shuffleList);
        recentAdapter = new g0_2(recentList);
        bind(view.findViewById(R.id.shuffle_list), shuffleAdapter, shuffleList);
        bind(view.findViewById(R.id.recent_list), recentAdapter, recentList);
        return view;
    }

    private void bind(ListView list, g0_2 adapter, List<Song> songs) {
        list.setAdapter(adapter);
        // The click hands over the same list the adapter shows, so position indexes straight into
        // it.
        list.setOnItemClickListener((parent, row, position, id) -> playFrom(songs, position));
    }

    /**
     * Makes the list the playlist, saves its song ids and plays from the tapped song.
     */
    private static void playFrom(List<Song> songs, int position) {
        PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
        model.playlist.clear();
        // addAll copies the element references, so later changes to the home lists do not change
        // the playlist.
        model.playlist.addAll(songs);
        model.currentIndex = position;
        List<Long> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.id);
        }
        MediaUiHelper.getContext().getSharedPreferences(Fetcher.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(Fetcher.SONG_IDS, MediaUiHelper.joinSongIds(ids)).apply();
        // The panel's adapter is null until the panel's view has been created.
        if (PlaylistPanel.adapter != null) {
            PlaylistPanel.adapter.a.c(0, model.playlist.size());
        }
        // Runs last because the service reads the playlist and index that were just set to choose
        // the song.
        com.bumptech.glide.d_2.K0();
    }
}
