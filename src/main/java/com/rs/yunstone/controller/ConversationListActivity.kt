/*
 * Shows the current user's conversation list loaded from the server and lets them open a chat,
 * delete a conversation from the swipe menu, or send a pending share or forwarded message to a
 * chosen conversation. init reads the share and forward extras, attaches the adapter and starts
 * the first load after a short delay. refreshData fetches the list through HomeService, unwraps it
 * with JTransformer on an IO thread, and replaces the adapter's data on the main thread. The
 * companion's instance is set in init and cleared in onDestroy, so other code can call refresh or
 * check isShowing, and each MessageEvent reloads the list.
 */
package com.rs.yunstone.controller

import android.view.View
import android.widget.TextView

import com.rs.yunstone.R
import com.rs.yunstone.adapters.ConversationAdapter
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityConversationListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.JTransformer
import com.rs.yunstone.http.JavaHttpUtil
import com.rs.yunstone.http.JavaRequest
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.http.services.MessageService
import com.rs.yunstone.message.bodys.P2PReqBody
import com.rs.yunstone.message.models.LsContact
import com.rs.yunstone.message.models.LsConversation
import com.rs.yunstone.message.models.LsMessage
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.window.RSAlertDialog

import org.greenrobot.eventbus.Subscribe

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class ConversationListActivity : ViewBindingActivity<ActivityConversationListBinding>() {

    /**
     * Pending share from the intent. It is checked before forwardMsg on each tap and cleared once
     * sent, so later taps just open the chat.
     */
    var shareInfo: ShareInfo? = null
    /**
     * Pending message to forward, used only when no share is pending, and cleared after one send.
     */
    private var forwardMsg: LsMessage? = null
    private lateinit var conversationAdapter: ConversationAdapter


    override fun init() {
        // Stored statically so isShowing and outside calls to refresh can reach this screen until
        // onDestroy clears it.
        instance = this
        binding.llEmptyArea.ivEmpty.setImageResource(R.drawable.ic_empty_message)
        binding.llEmptyArea.tvEmpty.setText(R.string.has_no_chat_list)
        shareInfo = intent.getParcelableExtra("shareInfo")
        forwardMsg = intent.getParcelableExtra("forwardMsg")

        conversationAdapter = ConversationAdapter(mContext, null)
        binding.swipeTarget.setAdapter(conversationAdapter)

        // After 200 ms the spinner is turned on before the request starts. Both refreshData
        // callbacks turn it off again.
        binding.swipeLayout.postDelayed({
            binding.swipeLayout.setRefreshing(true)
            refreshData()
            LsContact.updateAll()

        }, 200)
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            finish()
            hideKeyBord()
        }

        binding.swipeLayout.setOnRefreshListener { refreshData() }
        // The swipe menu only opens a confirm dialog. The server delete runs only on the positive
        // button.
        binding.swipeTarget.setOnMenuItemClickListener { pos ->
            RSAlertDialog.Builder(mContext)
                .title(R.string.dialog_title)
                .content(R.string.sure_to_delete_conversation)
                .positiveText(R.string.sure)
                .onPositive { _ -> deleteConversationFromServer(pos) }
                .negativeText(R.string.cancel)
                .show()
        }

        // A tap sends the pending share, sends the pending forward, or opens the chat with no
        // message, in that order of priority.
        binding.swipeTarget.setOnItemClickListener { parent, view, position, id ->
            val conversation = conversationAdapter.list[position] as LsConversation
            // The unread count is cleared on the model and the row's badge is hidden directly on
            // the tapped view, without notifying the adapter.
            conversation.unreadNumber = 0
            view.findViewById<TextView>(R.id.newMsgMask).visibility = View.GONE

            if (shareInfo != null) {
                //分享 发往 该会话
                var builder = RSAlertDialog.Builder(mContext)
                    .title(R.string.hint)
                var str = getString(R.string.send_to)
                str = String.format(str, conversation.chatTitle)
                builder.content(str)
                    .onPositive { _ ->

                        //构造消息体
                        val chatTo = conversation.chatTo
                        val msgBody = P2PReqBody()
                        // With link data, the message is of type Link with empty text and the link
                        // data serialized to JSON in chatExtra. Otherwise it is a Text message
                        // carrying contentUrl.
                        if (shareInfo!!.linkData != null) {
                            msgBody.msgType = "Link"
                            msgBody.text = ""
                            msgBody.toUserid = chatTo

                            val gson = GsonUtil.getGson()
                            val sharedExtraJson = gson.toJson(shareInfo!!.linkData)
                            msgBody.chatExtra = sharedExtraJson
                        } else {
                            msgBody.msgType = "Text"
                            msgBody.text = shareInfo!!.contentUrl
                            msgBody.toUserid = chatTo
                        }

                        //开启聊天窗口
                        openChatWindow(conversation.chatTo, conversation.chatTitle, msgBody, conversation.userType)
                        // Cleared so a second tap on any conversation does not send the same share
                        // again.
                        shareInfo = null
                    }
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .show()

            } else if (forwardMsg != null) {
                var builder = RSAlertDialog.Builder(mContext)
                    .title(R.string.hint)
                var str = getString(R.string.send_to)
                str = String.format(str, conversation.chatTitle)
                builder.content(str)
                    .onPositive { _ ->

                        //构造消息体
                        val chatTo = conversation.chatTo
                        val msgBody = P2PReqBody()
                        msgBody.toUserid = chatTo
                        // The forwarded message's extra, content and type are copied unchanged
                        // into the new request body.
                        msgBody.chatExtra = forwardMsg!!.chatExtra
                        msgBody.text = forwardMsg!!.msgContent
                        msgBody.msgType = forwardMsg!!.chatType

                        //开启聊天窗口
                        openChatWindow(conversation.chatTo, conversation.chatTitle, msgBody, conversation.userType)
                        forwardMsg = null
                    }
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .show()
            } else {
                // A null body opens the chat window without sending anything.
                openChatWindow(conversation.chatTo, conversation.chatTitle, null, conversation.userType)
            }
        }
    }


    /**
     * 删除服务器上的会话
     */
    private fun deleteConversationFromServer(index: Int) {
        // The index comes from the swipe menu; the conversation with the same chatTo is removed
        // from the adapter only after the server confirms the delete.
        val conversation = conversationAdapter.list.get(index) as LsConversation
        // Dismissed in both the error and the success callback.
        showProgressDialog()
        val subscriber1 = object : CallBack<String>() {

            override fun _onError(errorMsg: String) {
                toast(errorMsg)
                dismissProgressDialog()
            }

            override fun onNext(s: String) {
                dismissProgressDialog()
                toast(R.string.delete_success)
                // The row is looked up again by chatTo because a refresh during the request may
                // have replaced the list. If it is no longer there (index -1), nothing is removed.
                val current = conversationAdapter.list.indexOfFirst { (it as LsConversation).chatTo == conversation.chatTo }
                if (current >= 0) conversationAdapter.remove(current)
                binding.swipeTarget.reset()
                // The empty-state area shows only when the last conversation is gone.
                binding.llEmpty.visibility = if (conversationAdapter.count == 0) View.VISIBLE else View.GONE
            }
        }

        // The request names the current user as chatFrom and the conversation's chatTo. It runs on
        // an IO thread and delivers the result on the main thread so the callbacks can touch
        // views.
        JavaHttpUtil.getUtil().getService(MessageService::class.java)
            .updateConversation(
                JavaRequest("chatFrom", App.currentUserId)
                    .addPair("chatTo", conversation.chatTo)
                    .build()
            )
            .flatMap(JTransformer<String>() as Func1<Any?, Observable<String>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber1)
    }

    /**
     * Reloads the whole list. Either outcome stops the refresh spinner and dismisses any progress
     * dialog.
     */
    private fun refreshData() {
        val subscriber1 = object : CallBack<List<LsConversation>>() {

            override fun _onError(errorMsg: String) {
                binding.swipeLayout.setRefreshing(false)
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(data: List<LsConversation>) {
                binding.swipeLayout.setRefreshing(false)
                dismissProgressDialog()

                // Replaces the adapter's data wholesale. An empty result shows the empty-state
                // area.
                conversationAdapter.setDataList(data)
                binding.llEmpty.visibility = if (conversationAdapter.count == 0) View.VISIBLE else View.GONE
            }
        }
        addRequest(subscriber1)
        JavaHttpUtil.getUtil().getService(HomeService::class.java)
            .loadConversationList(
                JavaRequest("chatFrom", App.currentUserId)
                    .build()
            )
            .flatMap(JTransformer<List<LsConversation>>() as Func1<Any?, Observable<List<LsConversation>>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference makes isShowing false and stops outside callers from reaching a
        // destroyed screen.
        instance = null
    }

    /**
     * 收到消息事件
     */
    @Subscribe
    fun onEventMainThread(event: Events.MessageEvent) {
        // Any message event reloads the full list at once, with no delay.
        refreshData()
    }

    fun refresh() {
        // Posts the reload on the swipe layout with a 500 ms delay instead of running it
        // immediately.
        binding.swipeLayout.postDelayed({ refreshData() }, 500)
    }

    companion object {
        /**
         * True only while an instance exists and its isResume flag is set. An existing but paused
         * screen counts as not showing.
         */
        @JvmStatic
        val isShowing: Boolean
            get() = instance != null && instance!!.isResume

        @JvmField
        var instance: ConversationListActivity? = null

    }

}
