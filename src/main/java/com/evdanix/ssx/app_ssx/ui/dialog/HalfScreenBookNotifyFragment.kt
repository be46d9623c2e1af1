/*
 * Shows a bottom sheet that presents a fetched list of notify books one at a time, with next,
 * close and pay controls. showDialog resets the position, loads the list from BookRepository, and
 * shows the sheet only once the list arrives. onViewCreated then wires the buttons and renders the
 * book at index through adapterData. The next button and showDialog both change the shared index
 * and bookList. When several books are loaded, the close button stays hidden until the last one is
 * on screen.
 */
package com.evdanix.ssx.app_ssx.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdanix.ssx.app_ssx.ConsultNavigator
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.bean.NotifyBookBean
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.evdanix.ssx.lib_common.utils.DimenUtils
import com.evdanix.tool_core.utils.UrlUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.analytics.MobclickAgent
import duia.duiaapp.login.core.helper.LoginHelper
import repository.BookRepository
import com.bumptech.glide.Glide
import pay.clientZfb.PayChannel
import transform.RoundedCornersTransformation
import com.bumptech.glide.request.RequestOptions

class HalfScreenBookNotifyFragment : BottomSheetDialogFragment() {

    /**
     * Position of the shown book in bookList. It is reset to 0 by showDialog and raised only by
     * the next button, which never moves it past size - 1.
     */
    private var index = 0
    private val repo = BookRepository()
    private val bookList = arrayListOf<NotifyBookBean>()

    @SuppressLint("SetTextI18n")
    private fun adapterData(bean: NotifyBookBean) {
        // On the last book, for example index 2 of 3 books, next is hidden and close appears. A
        // sheet with several books can therefore only be closed with the close button after each
        // book has been shown.
        if (index == bookList.size - 1) {
            requireView().findViewById<TextView>(R.id.ssx_tv_next).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ssx_iv_dialog_close).visibility =
                View.VISIBLE
        }
        // Memory and disk caching are both turned off, so the cover is loaded again every time a
        // book is rendered.
        Glide.with(requireContext())
            .load(UrlUtils.getImgUrl(bean.coverUrl))
            .skipMemoryCache(true)
            .apply(
                RequestOptions.bitmapTransform(RoundedCornersTransformation(DimenUtils.dp2px(16F)))
                    .placeholder(R.drawable.ssx_forum_cat_pla)
            )
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(requireView().findViewById<ImageView>(R.id.ssx_iv_book_cover))
        requireView().findViewById<TextView>(R.id.ssx_tv_book_name).text = bean.title
        // Only promotionType 1 shows the flash tag, the struck-through original price and the
        // remaining count. Any other value hides these views. Both branches set each view's
        // visibility because the same views are reused for the next book, which may not be on
        // promotion.
        if (bean.promotionType == 1) {
            requireView().findViewById<TextView>(R.id.ssx_tag_flash).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.ssx_tv_residue_book).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_real_price).text = "¥${bean.price}"
            requireView().findViewById<TextView>(R.id.tv_original_price).text =
                "¥${bean.originalPrice}"
            requireView().findViewById<TextView>(R.id.ssx_tv_residue_book).text =
                "距离恢复原价：${bean.residueBook}套"
        } else {
            requireView().findViewById<TextView>(R.id.ssx_tag_flash).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.ssx_tv_residue_book).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_real_price).text = "¥${bean.price}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        ) // 调用这个方法时，注意第2个参数要使用R.style里的主题
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssx_fragment_book_half_screen_notify, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog);
        MobclickAgent.onEvent(activity, "Book_close_the_pop_up")
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 leaves the screen behind the sheet undarkened.
        dialog?.window?.apply {
            setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strike-through is set once here and applies every time a promotional original price
        // is shown.
        requireView().findViewById<TextView>(R.id.tv_original_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG//删除线
        requireView().findViewById<View>(R.id.ssx_tv_next).setOnClickListener {
            // With 3 books, a click at index 1 moves to index 2. adapterData then hides the
            // button, so the toast appears only if the button is clicked while already on the last
            // book.
            if (index < bookList.size - 1) {
                MobclickAgent.onEvent(activity, "Book_next_button")
                adapterData(bookList[++index])
            } else {
                Toast.makeText(requireContext(), "暂时没有了~", Toast.LENGTH_SHORT).show()
            }
        }
        //手动关闭按钮
        requireView().findViewById<View>(R.id.ssx_iv_dialog_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.ssx_tv_jump2pay).setOnClickListener {
            MobclickAgent.onEvent(activity, "Book_confirm_purchase_button")
            // Pays for whichever book is currently shown; does nothing when no book was loaded.
            val book = bookList.getOrNull(index) ?: return@setOnClickListener
            ConsultNavigator.jumpToPay(
                activity,
                book.id.toString(),
                PayChannel.other
            )
        }
        // With an empty list nothing is rendered, while the listeners stay set and the pay button
        // returns early.
        if (bookList.isNotEmpty()) {
            // A single book can be closed at once. With more books, next is shown and close stays
            // hidden until adapterData reaches the last index.
            when (bookList.size) {
                1 -> {
                    //单个可关闭
                    requireView().findViewById<TextView>(R.id.ssx_tv_next).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ssx_iv_dialog_close).visibility =
                        View.VISIBLE
                }
                else -> {
                    //多个需要点下个才能关闭
                    requireView().findViewById<TextView>(R.id.ssx_tv_next).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ssx_iv_dialog_close).visibility =
                        View.GONE
                }
            }
            adapterData(bookList[index])
        }
    }

    fun showDialog(
        context: Context, manager: FragmentManager,
        tag: String?
    ) {
        // Resetting the index before fetching makes a reused fragment start again at the first
        // book.
        index = 0
        repo.getNotifyBooks(ChannelHelper2.getChannel(context), LoginHelper.getInstance().getUserId())
            .subscribe {
                // The new result replaces the old list rather than adding to it, and show runs
                // only after the list is filled, so onViewCreated sees the loaded books.
                bookList.clear()
                bookList.addAll(it)
                show(manager, tag)
            }.isDisposed
    }
}
