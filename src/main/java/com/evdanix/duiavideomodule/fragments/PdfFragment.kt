/*
 * Shows a PDF whose file path arrives through an activity-scoped PdfViewModel, with a lock panel
 * whose unlock button either starts login or asks the shared player view model to unlock. A status
 * controller wraps the layout: the string loading shows one status, and any other value is opened
 * as a file in the PDFView. Page changes are tracked, and full-screen events from the dispatcher
 * save that page on entry and restore it on exit.
 */
package com.evdanix.duiavideomodule.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FileUtils
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.event.EnterFullScreen
import com.evdanix.duiavideomodule.event.QuitFullScreen
import com.evdanix.duiavideomodule.utils.LoginUtil
import com.evdanix.duiavideomodule.view.VideoScrollHandle
import com.evdanix.duiavideomodule.viewmodel.DuiaVideoPlayerViewModel
import com.evdanix.duiavideomodule.viewmodel.PdfViewModel
import com.github.barteksc.pdfviewer.PDFView
import session.UserSession
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uistatus.UiStatusController
import yi.ViewClicks
import events.EventDispatcher

/**
 * pdf 的fragment
 */

class PdfFragment : Fragment() {
    private val mUiStatusController: UiStatusController by lazy { UiStatusController.create() }
    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     */
    private val mPdfViewModel: PdfViewModel by viewModels({ requireActivity() }) {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    private val mDuiaVideoPlayerViewModel: DuiaVideoPlayerViewModel by viewModels({ requireActivity() }) {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    /**
     * Page saved when full screen is entered; quitFull returns to it even if pages changed while
     * in full screen.
     */
    private var lastReadPNumFullScreen: Int = 0
    /**
     * Page count reported when loading finishes.
     */
    private var lastNum: Int = 0
    /**
     * Latest page from onPageChange, starting at 0.
     */
    private var lastReadPNum: Int = 0

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The controller's result becomes the fragment's root view, which requireView() later
        // returns for every lookup.
        return mUiStatusController.attach(
            inflater.inflate(
                R.layout.fragment_pdf, container, false
            )
        )
    }


    override fun onDestroyView() {
        // Recycled before super while the view is still reachable; this releases the document,
        // since automatic release is turned off when loading.
        view?.findViewById<PDFView>(R.id.pdfView_new)?.recycle()
        super.onDestroyView()
        // Pairs with the register call in onViewCreated.
        EventDispatcher.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Acts only if a view still exists at detach; exceptions from the GC request are
        // swallowed.
        if (view?.findViewById<PDFView>(R.id.pdfView_new) != null) {
            requireView().findViewById<PDFView>(R.id.pdfView_new).recycle()
            try {
                if (Build.VERSION.SDK_INT > 21) {
                    Runtime.getRuntime().gc()
                } else {
                    System.gc()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.getDefault().register(this)
        mUiStatusController.showStatus(6)
        // Observed with the view lifecycle as owner, so this observer is removed together with
        // the view.
        mPdfViewModel.pdfLiveData.observe(viewLifecycleOwner, Observer {
            // The LiveData carries either the marker string loading or a file path.
            if (it == "loading") {
                mUiStatusController.showStatus(1)
            } else {
                mUiStatusController.showStatus(6)
                var pdfFile: File? = FileUtils.getFileByPath(it)
                // A path that yields no File loads nothing and leaves status 6 showing.
                if (pdfFile != null) {
                    // autoReleasing is off so the document survives detach while going full
                    // screen; it is released in onDestroyView instead.
                    requireView().findViewById<PDFView>(R.id.pdfView_new).fromFile(pdfFile)
                        .autoReleasingWhenDetachedFromWindow(false)
                        .defaultPage(0).enableAnnotationRendering(true)
                        .onRender { nbPages ->
                            if (requireView().findViewById<PDFView>(R.id.pdfView_new) != null) {
                                // Fits to width on lastReadPNum after each render, so a reload
                                // lands on the last page read rather than page 0.
                                requireView().findViewById<PDFView>(R.id.pdfView_new)
                                    .fitToWidth(lastReadPNum)
                            }
                        }
                        .onLoad({
                            lastNum = it
                        })
                        .onPageChange { page, pageCount ->
                            lastReadPNum = page
                        }.scrollHandle(
                            VideoScrollHandle(
                                requireContext()
                            )
                        ).load()
                }


            }
        })

        mPdfViewModel.unLockLiveDta.observe(viewLifecycleOwner) {
            requireView().findViewById<ConstraintLayout>(R.id.pdfView_lock).visibility =
                if (it) View.VISIBLE else View.GONE
        }
        // Runs after the observer is added, but LiveData only delivers once the view lifecycle is
        // started, so a stored unlock value later overrides this hasLock default.
        requireView().findViewById<ConstraintLayout>(R.id.pdfView_lock).visibility =
            if (VideoConfig.hasLock) View.VISIBLE else View.GONE
        // throttleLatest lets the first click through and then at most one per 500 ms window, so
        // quick taps don't send several login or unlock calls.
        ViewClicks.clicks(requireView().findViewById<TextView>(R.id.tv_unlock)).throttleLatest(500, TimeUnit.MILLISECONDS).subscribe {
            if (!UserSession.isLogin()) {
                LoginUtil.callLogin( )
            } else {
                mDuiaVideoPlayerViewModel.unLockVideo2WX(
                    1
                )
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterFull(e: EnterFullScreen) {
        lastReadPNumFullScreen = lastReadPNum
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFull(q: QuitFullScreen) {
        // Handler() uses the current looper, the main one because the subscriber runs on
        // ThreadMode.MAIN; 100 ms later the view is fitted to width on the page saved at entry.
        Handler().postDelayed({
            if (requireView().findViewById<PDFView>(R.id.pdfView_new) != null) {
                requireView().findViewById<PDFView>(R.id.pdfView_new)
                    .fitToWidth(lastReadPNumFullScreen)
            }
        }, 100)
    }
}
