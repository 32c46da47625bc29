/*
 * Static helpers here read and write state kept in static fields of MainActivity, HomeFragment,
 * PlaylistPanel, SymphonicaApplication and SymphonicaPlayerService, so those fields must be set
 * before most helpers run. They drive the home loading prompt, publish the current track and
 * playback state to the media session, notification and widget, toggle the overlay animation, size
 * tab indicators and card padding, and turn song id lists into comma text and back. Instances hold
 * no fields and serve several interfaces: creating objects by reflection, detecting text
 * direction, and allocating or recycling bitmaps.
 */
package app.media.ui;

import a1.g0_2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.b0_2;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.t0_2;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.PlayerPreviewWidget;
import org.akanework.symphonica.R;
import org.akanework.symphonica.SymphonicaApplication;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;
import org.akanework.symphonica.ui.fragment.HomeFragment;

import playback.AlbumArtTarget;

import app.flow.FlowState;
import app.flow.LibraryViewModel;
import app.flow.PlaylistViewModel;

import playlist.PlaylistPanel;

import tasks.UiTask;

import r1.l_2;

import t1.f0_2;
import t1.q;

import x1.d0_2;
import x1.y_2;
import x1.z_2;

import x2.n_2;

public class MediaUiHelper implements ContextKey, t0_2, d2.a_2, g0.g_2, f1.d_2, r1.j_2, u1.d_2, z_2 {
    /**
     * The named instances are separate objects from the no-argument constructor; with no instance
     * fields in the class they differ only by identity.
     */
    public static final MediaUiHelper queueStateInstance = new MediaUiHelper();
    public static final MediaUiHelper holderBinderInstance = new MediaUiHelper();
    public static final MediaUiHelper diffUtilInstance = new MediaUiHelper();
    public static final MediaUiHelper mainContextInstance = new MediaUiHelper();
    public static final MediaUiHelper defaultInstance = new MediaUiHelper();
    public static final x1.i_2 sharedPool = new x1.i_2(24);
    public static final MediaUiHelper selectionContextInstance = new MediaUiHelper();
    public static final MediaUiHelper viewHolderInstance = new MediaUiHelper();
    public static final MediaUiHelper bindingInstance = new MediaUiHelper();
    public static final MediaUiHelper sortOrderInstance = new MediaUiHelper();
    public static MediaUiHelper activeInstance = null;

    public MediaUiHelper() {}

    /**
     * Both argument-taking constructors ignore their arguments, so every instance behaves alike
     * whichever constructor made it.
     */
    public MediaUiHelper(int kind) {}

    public MediaUiHelper(int[] values, ValueAnimator animator) {}

    /**
     * State 0 shows the loading prompt and fades it in; state 1 fades it out and fills the home
     * lists; any other state throws IllegalArgumentException. Nothing happens while the prompt
     * view is null.
     */
    public static void setHomeLoading(int state) {
        if (HomeFragment.loadingPrompt == null) return;

        if (state != 0) {
            if (state != 1) throw new IllegalArgumentException();

            ObjectAnimator.ofFloat(HomeFragment.loadingPrompt, "alpha", 1f, 0f)
                    .setDuration(200)
                    .start();
            // The 200 ms delay equals the fade-out duration, so the task runs once the fade has
            // had its full length.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new UiTask(5),
                    200
            );

            // Shuffle picks are added only while the home shuffle list is empty and the library
            // has songs, so repeated calls with state 1 add nothing more; the loop from 1 to 10
            // adds ten items, each taken by y3.g_2.Z0 from the library song list.
            HomeFragment.loadingFinished = true;
            if (HomeFragment.shuffleList.isEmpty() &&
                    !getLibraryViewModel().songList.isEmpty()) {
                for (int i = 1; i < 11; i++) {
                    HomeFragment.shuffleList.add(
                            y3.g_2.Z0(
                                    getLibraryViewModel().songList,
                                    i4.e_2.b
                            )
                    );
                }

                // Position 0 and count 10 match the ten items just added to the previously empty
                // list. A missing adapter leads to n_2.M with the field name, then throw null.
                g0_2 adapter = HomeFragment.shuffleAdapter;
                if (adapter != null) {
                    adapter.a.c(0, 10);
                } else {
                    n_2.M("shuffleAdapter");
                    throw null;
                }
            }

            // Library recent entries are copied only while the home recent list is empty, so a
            // second call leaves it unchanged.
            if (!getLibraryViewModel().recentList.isEmpty() &&
                    HomeFragment.recentList.isEmpty()) {
                HomeFragment.recentList.addAll(
                        0,
                        getLibraryViewModel().recentList
                );

                g0_2 adapter = HomeFragment.recentAdapter;
                if (adapter != null) {
                    adapter.a.c(0, 12);
                } else {
                    n_2.M("recentAdapter");
                    throw null;
                }
            }

        } else {
            // Visibility is set before the fade-in so the prompt is drawn while its alpha rises
            // from 0 to 1.
            HomeFragment.loadingPrompt.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(HomeFragment.loadingPrompt, "alpha", 0f, 1f)
                    .setDuration(200)
                    .start();
            HomeFragment.loadingFinished = false;
        }
    }

    /**
     * A comma goes before every element but the first, so three ids give two separators and an
     * empty list gives an empty string; each element is handed with the builder to d_2.b.
     */
    public static String joinSongIds(List<Long> songIds) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (Object item : songIds) {
            i++;
            if (i > 1) {
                stringBuilder.append(",");
            }
            com.bumptech.glide.d_2.b(
                    stringBuilder,
                    item,
                    null
            );
        }
        return stringBuilder.toString();
    }

    /**
     * An empty string returns a new empty list before any splitting. Any piece that is not a plain
     * decimal long, such as one with spaces, makes Long.parseLong throw NumberFormatException.
     */
    public static ArrayList parseSongIds(String songIdsString) {
        if (songIdsString.length() == 0) {
            return new ArrayList<>();
        }
        Iterable pieces = n4.g_2.i1(songIdsString, new String[]{","});
        ArrayList songIds = new ArrayList(
                n4.c_2.W0(pieces)
        );

        // Pieces are parsed in order, so ids keep their position from the text before the list
        // passes through y3.g_2.c1.
        Iterator iterator = pieces.iterator();
        while (iterator.hasNext()) {
            songIds.add(
                    Long.parseLong(
                            (String) iterator.next()
                    )
            );
        }
        return y3.g_2.c1(songIds);
    }

    /**
     * Every access below indexes playlist with currentIndex, so that index must be valid when
     * this runs.
     */
    public static void updateNowPlaying() {
        // Both holders go to AlbumArtTarget with the cover request; coverSet is then read to
        // decide whether the fallback metadata below is written.
        ref.BooleanHolder coverSet = new ref.BooleanHolder();
        ref.ObjectHolder coverRef = new ref.ObjectHolder();
        try {
            o_2 requestManager = com.bumptech.glide.b_2.d(getContext());
            m_2 request = new m_2(
                    requestManager.b,
                    requestManager,
                    Bitmap.class,
                    requestManager.c
            ).u(o_2.l);
            m_2 coverRequest = request.z(
                    getPlaylistViewModel().playlist.get(getPlaylistViewModel().currentIndex).cover
            ).i(R.drawable.ic_song_default_cover);
            coverRequest.y(new AlbumArtTarget(coverRef, coverSet), coverRequest);
        } catch (Exception ignored) {}

        // The fallback metadata is written only while coverSet.value is still false after the cover
        // request. Any failure in building that request is swallowed, which leaves this path to
        // run.
        if (!coverSet.value) {
            // Title, artist and duration all come from the playlist item at currentIndex, the same
            // item whose cover was requested.
            MediaSession mediaSession = SymphonicaPlayerService.mediaSession;
            MediaMetadata.Builder builder = new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE,
                            getPlaylistViewModel().playlist.get(getPlaylistViewModel().currentIndex).title)
                    .putString(MediaMetadata.METADATA_KEY_ARTIST,
                            getPlaylistViewModel().playlist.get(getPlaylistViewModel().currentIndex).artist);

            Drawable drawable = com.bumptech.glide.c_2.x(getContext(), R.drawable.ic_album_notification_cover);
            n_2.j(drawable);
            // Render the fallback cover drawable into a bitmap at its intrinsic size
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap cover;
            // A BitmapDrawable's own bitmap is reused when it already has the intrinsic size;
            // otherwise a filtered scaled copy is made, so intrinsic 96 by 96 over a 192 by 192
            // bitmap yields a new 96 by 96 bitmap.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() == null) {
                    throw new IllegalArgumentException("bitmap is null");
                }
                if (width == bitmapDrawable.getBitmap().getWidth()
                        && height == bitmapDrawable.getBitmap().getHeight()) {
                    cover = bitmapDrawable.getBitmap();
                } else {
                    cover = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                }
            } else {
                // Other drawables are drawn into a new ARGB_8888 bitmap; their bounds are saved
                // first and restored after drawing, so the drawable leaves with the bounds it came
                // in with.
                Rect bounds = drawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                // A drawable without an intrinsic size reports -1, and Bitmap.createBitmap throws
                // IllegalArgumentException for a width or height that is not positive.
                cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(cover));
                drawable.setBounds(left, top, right, bottom);
            }

            mediaSession.setMetadata(
                    builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover)
                            .putLong(MediaMetadata.METADATA_KEY_DURATION,
                                    getPlaylistViewModel().playlist.get(getPlaylistViewModel().currentIndex).duration)
                            .build()
            );
        }

        // The notification and widget update run on both paths, whether or not fallback metadata
        // was written; posting with id 1 replaces any earlier notification this manager posted
        // under that id.
        NotificationManager notificationManager = SymphonicaPlayerService.managerSymphonica;
        n_2.j(notificationManager);
        notificationManager.notify(1, SymphonicaPlayerService.notification);

        Context context = getContext();
        // The intent names PlayerPreviewWidget as its component, so only that receiver gets the
        // broadcast.
        Intent intent = new Intent(context, PlayerPreviewWidget.class);
        intent.setAction("internal.widget_update_album");
        getContext().sendBroadcast(intent);
    }

    /**
     * Each getter below returns a static field set elsewhere; while the field is null it passes
     * the field's name to n_2.M and then runs throw null, so callers get an exception instead of a
     * null and must wait until the field is set.
     */
    public static FlowState getControllerViewModel() {
        FlowState controllerViewModel = MainActivity.controllerViewModel;
        if (controllerViewModel != null) {
            return controllerViewModel;
        } else {
            n_2.M("controllerViewModel");
            throw null;
        }
    }

    public static LibraryViewModel getLibraryViewModel() {
        LibraryViewModel libraryViewModel = MainActivity.libraryViewModel;
        if (libraryViewModel != null) {
            return libraryViewModel;
        } else {
            n_2.M("libraryViewModel");
            throw null;
        }
    }

    public static PlaylistViewModel getPlaylistViewModel() {
        PlaylistViewModel playlistViewModel = MainActivity.playlistViewModel;
        if (playlistViewModel != null) {
            return playlistViewModel;
        } else {
            n_2.M("playlistViewModel");
            throw null;
        }
    }

    public static m0_2 getCustomFragmentManager() {
        m0_2 fragmentManager = MainActivity.customFragmentManager;
        if (fragmentManager != null) {
            return fragmentManager;
        } else {
            n_2.M("customFragmentManager");
            throw null;
        }
    }

    public static Context getContext() {
        Context context = SymphonicaApplication.context;
        if (context != null) {
            return context;
        } else {
            n_2.M("context");
            throw null;
        }
    }

    public static q getDiskCacheStrategyCustom() {
        q diskCacheStrategy = MainActivity.diskCacheStrategyCustom;
        if (diskCacheStrategy != null) {
            return diskCacheStrategy;
        } else {
            n_2.M("diskCacheStrategyCustom");
            throw null;
        }
    }

    /**
     * Toggles on MainActivity.isOverlayShown: when true, the reverse animator starts and the
     * method returns without clearing the flag; otherwise the flag is set, the overlay shown if
     * present, and the forward animator started.
     */
    public static void startAnimator() {
        if (MainActivity.isOverlayShown) {
            ValueAnimator animatorReverse = getAnimatorReverse();
            animatorReverse.start();
            return;
        }

        // The flag is set before the animator check, so it stays true even when a missing animator
        // ends the call with an exception.
        MainActivity.isOverlayShown = true;
        View view = MainActivity.overlayView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = MainActivity.animator;
        if (animator != null) {
            animator.start();
        } else {
            n_2.M("animator");
            throw null;
        }
    }

    public static ValueAnimator getAnimatorReverse() {
        ValueAnimator valueAnimator = MainActivity.animatorReverse;
        if (valueAnimator != null) {
            return valueAnimator;
        } else {
            n_2.M("animatorReverse");
            throw null;
        }
    }

    /**
     * A null view gives an empty RectF. When tabLayout.F is set or the view is not a q3.h_2, the
     * view's own bounds are used; otherwise the rect is centred on the view and sized to its
     * content, with width raised to at least n_2.r(context, 24).
     */
    public static RectF computeTabRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.F || !(view instanceof q3.h_2)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        q3.h_2 tabView = (q3.h_2) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        int minWidth = (int) n_2.r(tabView.getContext(), 24);
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        // Centre and half sizes use int division before becoming floats, so odd sizes lose a
        // pixel: left 100, right 300 and content width 41 give centre 200, half 20, edges 180 and
        // 220.
        int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
        int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
        return new RectF(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2, centerY + contentHeight / 2);
    }

    /**
     * State 0 reports STATE_PLAYING at speed 1. State 1 reports STATE_PAUSED at speed 0.
     * Any other state throws.
     */
    public static void updatePlaybackState(int state) {
        PlaybackState.Builder builder;
        long position;
        float speed;
        int playbackState;
        if (state == 0) {
            builder = SymphonicaPlayerService.playbackStateBuilder;
            if (builder == null) {
                n_2.M("playbackStateBuilder");
                throw null;
            }
            MediaPlayer player = MainActivity.musicPlayer;
            n_2.j(player);
            // MediaPlayer.getCurrentPosition is in milliseconds, the unit PlaybackState expects.
            position = player.getCurrentPosition();
            speed = 1.0f;
            playbackState = PlaybackState.STATE_PLAYING;
        } else if (state == 1) {
            builder = SymphonicaPlayerService.playbackStateBuilder;
            if (builder == null) {
                n_2.M("playbackStateBuilder");
                throw null;
            }
            MediaPlayer player = MainActivity.musicPlayer;
            // Unlike the playing branch, a missing player is accepted here and the reported
            // position is 0.
            position = player != null ? player.getCurrentPosition() : 0L;
            speed = 0.0f;
            playbackState = PlaybackState.STATE_PAUSED;
        } else {
            throw new IllegalArgumentException();
        }
        builder.setState(playbackState, position, speed);
        // The builder field is read again before build; it is the same field given the new state
        // above, and setPlaybackState publishes the result to the media session.
        PlaybackState.Builder stateBuilder = SymphonicaPlayerService.playbackStateBuilder;
        if (stateBuilder == null) {
            n_2.M("playbackStateBuilder");
            throw null;
        }
        SymphonicaPlayerService.mediaSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Modes 0, 1 and 2 post a UiTask carrying the same number onto the overlay view's queue, so it
     * runs later on the UI thread; without an overlay view nothing is posted, and any other mode
     * throws IllegalArgumentException.
     */
    public static void postViewTask(int mode) {
        if (mode == 0) {
            View view = MainActivity.overlayView;
            if (view != null) {
                view.post(
                        new UiTask(0)
                );
            }
        } else if (mode == 1) {
            View view = MainActivity.overlayView;
            if (view == null) return;
            view.post(
                    new UiTask(1)
            );
        } else if (mode == 2) {
            View view = MainActivity.overlayView;
            if (view == null) return;
            view.post(
                    new UiTask(2)
            );
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Two single-item ranges are reported, first position and then currentIndex: position 3 with
     * currentIndex 4 calls c(3, 1) then c(4, 1), and equal values report the same row twice.
     */
    public static void notifyCurrentItemChanged(int position) {
        if (PlaylistPanel.adapter == null) return;

        g0_2 adapter = PlaylistPanel.adapter;
        if (adapter != null) {
            adapter.a.c(position, 1);
            g0_2 currentAdapter = PlaylistPanel.adapter;
            if (currentAdapter != null) {
                currentAdapter.a.c(getPlaylistViewModel().currentIndex, 1);
            } else {
                n_2.M("adapter");
                throw null;
            }
        } else {
            n_2.M("adapter");
            throw null;
        }
    }

    /**
     * Builds modelClass through its declared no-argument constructor; a missing constructor,
     * abstract class or inaccessible constructor is wrapped in a RuntimeException naming the
     * class, and a class that is not an r0_2 fails the cast.
     */
    @Override
    public r0_2 c(Class modelClass) {
        try {
            return (r0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(
                    "Cannot create an instance of " + modelClass,
                    e
            );
        } catch (InstantiationException e) {
            throw new RuntimeException(
                    "Cannot create an instance of " + modelClass,
                    e
            );
        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                    "Cannot create an instance of " + modelClass,
                    e
            );
        } catch (InvocationTargetException e) {
            // A constructor's own exception arrives inside InvocationTargetException, and that
            // wrapper itself is rethrown unchecked, not its cause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Scans the first count characters and stops at the first strong direction: 0 for R, AL, RLE
     * or RLO, 1 for L, LRE or LRO, and 2 when none is found. For "12abc" with count 5 the digits
     * keep 2 and 'a' yields 1. A count beyond the sequence length makes charAt throw.
     */
    @Override
    public int g(CharSequence charSequence, int count) {
        int result = 2;
        for (int j = 0; j < count && result == 2; j++) {
            byte direction = Character.getDirectionality(charSequence.charAt(j));
            if (direction != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0;
                } else {
                    switch (direction) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            result = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            } else {
                result = 1;
            }
        }
        return result;
    }

    /**
     * Returns the resource unchanged; size is not used.
     */
    @Override
    public f0_2 d(f0_2 resource, l_2 size) {
        return resource;
    }

    @Override
    public void e(int i) {}

    @Override
    public void f(byte[] bytes, Object data, MessageDigest messageDigest) {}

    /**
     * Both allocators create a new bitmap of the requested size and config on each call.
     */
    @Override
    public Bitmap h(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void j() {}

    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * The bitmap is recycled at once, so the caller must not draw or read it afterwards.
     */
    @Override
    public void b(Bitmap bitmap) {
        bitmap.recycle();
    }

    public f1.e_2 createEngine(f1.c_2 config) {
        return new g1.g_2(config.a, config.b, config.c, config.d, config.e);
    }

    /**
     * Squared Euclidean distance over the first three components with no square root, which orders
     * pairs as the true distance would; later elements are ignored. From (0,0,0) to (1,2,2) it
     * gives 1 + 4 + 4 = 9.
     */
    public static double squaredDistance(double[] centerA, double[] centerB) {
        return (centerA[0] - centerB[0]) * (centerA[0] - centerB[0])
                + (centerA[1] - centerB[1]) * (centerA[1] - centerB[1])
                + (centerA[2] - centerB[2]) * (centerA[2] - centerB[2]);
    }

    /**
     * The new left edge comes from m2.a_2.b given both tab lefts and position, the right edge
     * likewise from both rights; top and bottom keep the indicator's current bounds.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View start, View end, float position,
                                      Drawable indicator) {
        RectF startRect = computeTabRect(tabLayout, start);
        RectF endRect = computeTabRect(tabLayout, end);
        indicator.setBounds(m2.a_2.b(
                (int) startRect.left,
                position,
                (int) endRect.left
        ), indicator.getBounds().top, m2.a_2.b(
                (int) startRect.right,
                position,
                (int) endRect.right
        ), indicator.getBounds().bottom);
    }

    /**
     * Radius and the two flags are written, and the drawable updated through c(null) and
     * invalidateSelf, only when one of them differs, so repeated calls with unchanged values skip
     * that work.
     */
    public void updateCardPadding(float radius, b0_2 card) {
        m.b_2 drawable = (m.b_2) card.c;
        boolean useCompatPadding = ((m.a_2) card.d_3).getUseCompatPadding();
        boolean preventCorner = card.t();

        if(radius != drawable.e
                || drawable.f != useCompatPadding
                || drawable.g != preventCorner) {
            drawable.e = radius;
            drawable.f = useCompatPadding;
            drawable.g = preventCorner;
            drawable.c(null);
            drawable.invalidateSelf();
        }

        // Without compat padding the card gets zero padding; with it, both insets come from the
        // current radius and the drawable's field a, rounded up by Math.ceil so 4.2 becomes 5.
        if(!((m.a_2) card.d_3).getUseCompatPadding()) {
            card.D(0, 0, 0, 0);
        } else {
            m.b_2 drawable1 = (m.b_2) card.c;
            float currentRadius = drawable1.e;
            float maxShadowSize = drawable1.a;
            int leftInset = (int) Math.ceil(m.c_2.a(currentRadius, maxShadowSize, card.t()));
            int rightInset = (int) Math.ceil(m.c_2.b(currentRadius, maxShadowSize, card.t()));
            card.D(leftInset, rightInset, leftInset, rightInset);
        }
    }

    /**
     * Returns x1.g0_2.a for every key.
     */
    @Override
    public y_2 m(d0_2 key) {
        return x1.g0_2.a;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required and
        // the cast is unchecked at run time; the original throwable propagates as is, and the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
