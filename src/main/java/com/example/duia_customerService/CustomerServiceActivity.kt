package com.example.duia_customerService

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.duia_customerService.adapter.CustomerServiceAdapter
import com.example.duia_customerService.base.BasicActivity
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.events.CustomerLoginEvent
import com.example.duia_customerService.events.ToOtherChatEvent
import com.example.duia_customerService.events.UploadCrmEvent
import com.example.duia_customerService.network.crm.CrmStatService
import com.example.duia_customerService.model.ChatInfo
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The robot chat screen: the chat of the intent's entNumber comes from the server, its dialogue
 * plays into the list, and a tapped option (a ChatEvent on the bus) plays that option's dialogue.
 * A dialogue that needs a login asks the app through CustomerService.jumCallBack, and the app's
 * CustomerLoginEvent resumes it.
 */
class CustomerServiceActivity : BasicActivity(), CustomerServiceContract.View {

    private val presenter = CustomerServicePresenterImpl<CustomerServiceContract.View>(CompositeDisposable())
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CustomerServiceAdapter
    private var loginEvent: ChatEvent? = null
    /** The options the user chose in this chat, sent with the consultation. */
    private val optionIds = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customerservice_activity)
        titleView = findViewById(R.id.customerservice_title)
        recyclerView = findViewById(R.id.customerservice_list)
        findViewById<android.view.View>(R.id.customerservice_back).setOnClickListener { finish() }
        presenter.onAttach(this)
        presenter.analysisBundle(intent)
        adapter = CustomerServiceAdapter(presenter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        resetTitle()
        EventBus.getDefault().register(this)
        presenter.getOriginalId()
        presenter.getChat(presenter.entNumber)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        presenter.disposeObservableEvent()
        presenter.onDetach()
        super.onDestroy()
    }

    override fun resetTitle() {
        titleView.text = presenter.title
    }

    override fun showData(data: ChatInfo<Any>) {
        adapter.add(data)
        recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    override fun login(event: ChatEvent) {
        loginEvent = event
        val bundle = Bundle()
        bundle.putInt("entNumber", presenter.entNumber)
        bundle.putString("scene", presenter.scene)
        bundle.putString("position", presenter.position)
        CustomerService.jumCallBack?.login(bundle)
    }

    override fun getContent(): Context = this

    /** An option tapped in the list: its dialogue plays next. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatEvent) {
        if (event.optionId > 0) {
            optionIds.add(event.optionId)
        }
        presenter.pubShowDialogue().onNext(event)
    }

    /** A logged-in user reached a consultation: it goes to the CRM with the options chosen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadCrm(event: UploadCrmEvent) {
        CrmStatService.uploadChatInfoConsultation(presenter.skuId, presenter.scene, presenter.position,
                presenter.chatId.toString(), ArrayList(optionIds))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: CustomerLoginEvent) {
        presenter.loginSuccess(loginEvent)
        loginEvent = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherChat(event: ToOtherChatEvent) {
        presenter.disposeObservableEvent()
        presenter.getChat(event.entNumber)
    }
}
