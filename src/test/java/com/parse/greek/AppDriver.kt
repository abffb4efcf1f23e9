package com.parse.greek

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnorix.mvvmdemo.roomdb.AppDatabase
import com.parse.greek.activities.MainActivity
import com.parse.greek.database.MySharedPreference
import com.parse.greek.fragments.ChapterDetailsFragment
import org.jetbrains.anko.doAsync
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives MainActivity as a user does: starts it, taps views, and waits for background work. */
class AppDriver {
    init {
        resetStatics()
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    val activity: MainActivity get() = controller.get()

    init {
        idle()
    }

    companion object {
        /** Forgets the Room database and the quiz options that an earlier test left in static fields. */
        fun resetStatics() {
            AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ChapterDetailsFragment.isLexicalForm = false
            ChapterDetailsFragment.isRepeatIncorrectAns = true
            ChapterDetailsFragment.isEdRestrictQuiz = ""
            ChapterDetailsFragment.isEdRequireCorrectAns = "1"
        }

        fun prefs() = MySharedPreference(RuntimeEnvironment.getApplication())
    }

    /** Runs the app's background blocks (one thread, in order) and the main looper until both are quiet. */
    fun idle() {
        repeat(4) {
            Unit.doAsync { }.get()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun <T : View> view(id: Int): T {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return topFragmentView().findViewById<T>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)} on screen")
    }

    fun topFragmentView(): View = activity.supportFragmentManager.fragments.last().requireView()

    fun topFragment() = activity.supportFragmentManager.fragments.last()

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The rows of a RecyclerView laid out on a tall screen, so every row is bound. */
    fun rows(id: Int): List<View> {
        val list = view<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun tapRow(listId: Int, index: Int, clickId: Int) {
        rows(listId)[index].findViewById<View>(clickId).performClick()
        idle()
    }

    /** Taps the chapter chip labelled [label] in a chapter list; [wait] false taps on before its background work runs. */
    fun tapChapter(list: Int, label: String, wait: Boolean = true) {
        val row = rows(list).first { it.findViewById<TextView>(R.id.tvChapterCount).text.toString() == label }
        row.findViewById<View>(R.id.llParent).performClick()
        if (wait) idle()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
