/*
 * Robolectric tests of shared helpers as their callers use them. They cover SharedPrefs defaults
 * and object storage, and the answer letters and local date and hour of AppUtils. They also cover
 * the Kotlin toArray helpers on empty, exact and growing collections, and the prize ladder rows
 * bound through the generated mapper. The last test runs InterstitialAdManager's show path when no
 * ad is loaded.
 */
package com.calreza.kbcplayalong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.base.AppUtils;
import app.base.InterstitialAdManager;
import app.base.SharedPrefs;
import app.main.dialog.PriceListAdapter;
import app.support.CollectionToArrayKtKt;
import app.viewholder.BindingViewHolder;
import app.viewholder.StagePriceBinding;
import app.viewholder.StagePriceBindingImpl;

import com.calreza.kbcplayalong.app.QuizData;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/** Public helpers as their callers use them. */
public class HelpersTest extends AppTestBase {

    @Test
    public void sharedPrefsKeepsTheQuestionSetAndGivesDefaults() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Unset keys give 0, "", false and null, since the base class clears preferences before
        // each test.
        assertEquals(0, SharedPrefs.getInt("KEY_CURRENT_QUESTION"));
        assertEquals("", SharedPrefs.getString("FCM_TOKEN"));
        assertFalse(SharedPrefs.getBoolean("KEY_IS_FIRST"));
        assertNull(SharedPrefs.getObject("KEY_QUESTION_CLASS", QuizData.class));
        // Reads the bundled question asset, the same set the dashboard stores on its first launch.
        QuizData quiz = new Gson().fromJson(new InputStreamReader(app.getAssets().open("question_data.json"), StandardCharsets.UTF_8), QuizData.class);
        SharedPrefs.putObject("KEY_QUESTION_CLASS", quiz);
        QuizData stored = (QuizData) SharedPrefs.getObject("KEY_QUESTION_CLASS", QuizData.class);
        // Comparing Gson JSON shows that the round trip keeps every field.
        assertEquals(new Gson().toJson(quiz), new Gson().toJson(stored));
        SharedPrefs.putObject("KEY_STAGE", 7);
        // Plain values round-trip too; with int.class the stored 7 comes back as an Integer.
        assertEquals(7, SharedPrefs.getObject("KEY_STAGE", int.class));
    }

    @Test
    public void appUtilsLettersAndClockFollowTheTimeZone() {
        assertEquals("A", AppUtils.toLetter("1"));
        assertEquals("B", AppUtils.toLetter("2"));
        assertEquals("C", AppUtils.toLetter("3"));
        assertEquals("D", AppUtils.toLetter("4"));
        // An empty answer maps to D.
        assertEquals("D", AppUtils.toLetter(""));
        TimeZone saved = TimeZone.getDefault();
        try {
            // GMT+14 and GMT-12 are 26 hours apart, more than a day, so their dates always differ,
            // which the last assert relies on.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
            ZonedDateTime east = ZonedDateTime.now(ZoneId.of("GMT+14:00"));
            String eastDate = AppUtils.currentDate();
            // currentDate follows the default zone and matches LocalDate's ISO form.
            assertEquals(east.toLocalDate().toString(), eastDate);
            // currentHour is the two-digit 24-hour hour in the default zone.
            assertEquals(String.format("%02d", east.getHour()), AppUtils.currentHour());
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
            ZonedDateTime west = ZonedDateTime.now(ZoneId.of("GMT-12:00"));
            assertEquals(west.toLocalDate().toString(), AppUtils.currentDate());
            assertEquals(String.format("%02d", west.getHour()), AppUtils.currentHour());
            assertNotEquals(eastDate, AppUtils.currentDate());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** Reports two elements but iterates four, as a collection growing while it is copied. */
    private static final Collection<String> GROWING = new AbstractCollection<String>() {
        @Override public Iterator<String> iterator() { return List.of("a", "b", "c", "d").iterator(); }
        // Reports fewer items than its iterator yields, so a copy sized from size() must grow.
        @Override public int size() { return 2; }
    };

    @Test
    public void toArrayCopiesEmptyExactAndGrowingCollections() {
        assertEquals(0, CollectionToArrayKtKt.toArray(List.of()).length);
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKtKt.toArray(List.of("a", "b")));
        // The copy follows the iterator: it gets all four items and no nulls.
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, CollectionToArrayKtKt.toArray(GROWING));
    }

    @Test
    public void toArrayIntoAnArrayReusesItWithANullTerminatorOrMakesOneOfItsType() {
        String[] spare = {"x", "y"};
        // An empty collection given a larger array returns that same array with only its first
        // slot set to null.
        assertSame(spare, CollectionToArrayKtKt.toArray(List.of(), spare));
        assertArrayEquals(new Object[] {null, "y"}, spare);
        String[] exact = new String[2];
        assertSame(exact, CollectionToArrayKtKt.toArray(List.of("a", "b"), exact));
        assertArrayEquals(new Object[] {"a", "b"}, exact);
        // An array too small gives a new array of the same String type, grown to all four items.
        Object[] grown = CollectionToArrayKtKt.toArray(GROWING, new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, grown);
        String[] reused = {"x", "y", "z", "w"};
        assertSame(reused, CollectionToArrayKtKt.toArray(List.of("a", "b"), reused));
        // An array longer than the collection keeps its identity: items are copied, a null follows
        // the last one, and later slots stay as they were.
        assertArrayEquals(new Object[] {"a", "b", null, "w"}, reused);
    }

    @Test
    public void prizeLadderRowsBindThroughTheMapperWhichRefusesAWrongTag() {
        Context app = RuntimeEnvironment.getApplication();
        // View type 0 inflates a prize row through data binding.
        BindingViewHolder<StagePriceBinding> holder =
                new PriceListAdapter(app, AppUtils.amountLabels).onCreateViewHolder(new FrameLayout(app), 0);
        assertTrue(holder.binding instanceof StagePriceBindingImpl);
        // The binding's field is the same view that findViewById finds in its root.
        assertSame(holder.binding.getRoot().findViewById(R.id.tv_stage_price), holder.binding.tvStagePrice);
        View row = LayoutInflater.from(app).inflate(R.layout.row_stage, null);
        // A tag naming another layout must make the mapper reject the view.
        row.setTag("layout/row_other_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, row, R.layout.row_stage));
    }

    @Test
    public void showAdCallsBackAtOnceWhenNoAdLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        // Loads on a plain activity; the test expects no ad to be ready when showAd runs.
        ads.loadAd(activity);
        int[] calls = {0};
        // With no ad, the callback runs at once, inside showAd.
        ads.showAd(activity, () -> calls[0]++);
        assertEquals(1, calls[0]);
        // The callback is not kept as pending, so it cannot run a second time later.
        assertNull(ads.pendingCallback);
    }
}
