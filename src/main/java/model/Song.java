/*
 * Immutable record of one media store row, built by Reloader.query. id is the key for the saved
 * playlist ids and Fetcher's lookup, path is what the player service plays, and cover is the album
 * art URI.
 */
package model;

import android.net.Uri;

/**
 * One song of the media store. dateAdded may be null when the store has none.
 */
public final class Song {
    public final long id;
    public final String title;
    public final String artist;
    public final long duration;
    public final String path;
    public final Uri cover;
    public final Long dateAdded;

    public Song(long id, String title, String artist, long duration, String path, Uri cover,
                Long dateAdded) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.path = path;
        this.cover = cover;
        this.dateAdded = dateAdded;
    }

    @Override
    public String toString() {
        return title + " - " + artist;
    }
}
