/*
 * Tests the web fragment's file chooser. onShowFileChooser opens a dialog with picture and album
 * rows plus a cancel button, and every way out must give the page's callback exactly one answer.
 * The callback appends each answer to got, so the expected lists show both the value and that it
 * arrived once. choose clicks a row, checks the dialog closed, then feeds the recorded
 * startActivityForResult intent back with a result code and data.
 */
package com.talvirex.smart.ui.web

import android.Manifest.permission.CAMERA
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.res.WidgetIds
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileChooserTest {
    private val b = Bridge()
    /**
     * Each element is one callback call; null stands for the chooser returning no files.
     */
    private val got = mutableListOf<List<Uri>?>()

    private fun open(): Dialog {
        b.fragment.onShowFileChooser(b.webView, { got += it?.toList() }, null)
        b.idle()
        return ShadowDialog.getLatestDialog()
    }

    /** Picks chooser row [pos] (0 picture, 1 album), then answers the started activity with [code] and [data]. */
    private fun choose(pos: Int, data: Intent?, code: Int = RESULT_OK): Intent {
        val dialog = open()
        dialog.findViewById<RecyclerView>(WidgetIds.recyclerView).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        b.idle()
        assertFalse(dialog.isShowing)
        val started = shadowOf(b.activity).nextStartedActivityForResult.intent
        shadowOf(b.activity).receiveResult(started, code, data)
        b.idle()
        return started
    }

    @Test
    fun albumUrisReachPageOnce() {
        // Two content URIs returned as ClipData items must reach the page in one list, in their
        // order.
        val (a, c) = Uri.parse("content://media/1") to Uri.parse("content://media/2")
        choose(1, Intent().apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(c)) } })
        assertEquals(listOf(listOf(a, c)), got)
    }

    @Test
    fun photoTakenWithPermissionReachesPageOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        val capture = choose(0, null)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The capture intent carries an output URI. On RESULT_OK with null data, that same URI is
        // what the page receives.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals(listOf(listOf(output)), got)

        // A cancelled capture answers null and deletes its prepared output URI through the content
        // resolver.
        val cancelled = choose(0, null, RESULT_CANCELED).getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals(listOf(listOf(output), null), got)
        assertTrue(cancelled in shadowOf(b.activity.contentResolver).deletedUris)
    }

    @Test
    fun cancelAndClosingAnswerNullOnce() {
        // Both the cancel row and cancelling the dialog itself must answer null, once each.
        open().findViewById<android.view.View>(WidgetIds.tv_cancel).performClick()
        b.idle()
        assertEquals(listOf(null), got)
        open().cancel()
        b.idle()
        assertEquals(listOf(null, null), got)
    }
}
