/*
 * Callback for the lookup of an online service contact. It rewrites the placeholder message
 * contactMessage in place and refreshes the adapter. On success it records the server id as the
 * chat partner, shows the server name, sends the question as a socket prompt, and reloads the
 * message list.
 */
package com.rs.yunstone.controller

import com.rs.yunstone.R
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.message.SocketManager
import com.rs.yunstone.message.bodys.PromptReqBody
import com.rs.yunstone.message.models.LsContact
import com.rs.yunstone.message.models.LsMessage

class ServerUserSubscriber(private val contactMessage: LsMessage, private val activity: OnlineServerActivity) : CallBack<LsContact>() {

    /**
     * On failure the placeholder is rewritten to show the error, and the chat partner is left
     * unset.
     */
    override fun _onError(errorMsg: String) {
        contactMessage.msgContent = String.format(activity.getString(R.string.connect_fail_because), errorMsg)
        activity.messageAdapter!!.notifyDataSetChanged()
    }

    override fun onNext(s: LsContact?) {
        // A null contact empties the placeholder text and opens the note dialog. No prompt is
        // sent.
        if (s == null) {
            contactMessage.msgContent = ""
            activity.messageAdapter!!.notifyDataSetChanged()
            activity.showNoteDialog()
            return
        }
        activity.chatTo = "" + s.serverId
        activity.messageAdapter!!.setToUserId("" + s.serverId)
        contactMessage.msgContent = String.format(activity.getString(R.string.connect_success_someone_server_to_you), s.userName)
        activity.messageAdapter!!.notifyDataSetChanged()
        activity.binding!!.tvServerName.text = s.userName


        // Without reqExtra the question is empty, and the consulting_content text is sent with
        // nothing filled in.
        activity.askContent = if (activity.reqExtra == null) "" else activity.reqExtra!!.questionContent
        val body = PromptReqBody()
        body.toUserid = "" + s.serverId
        body.text = String.format(activity.getString(R.string.consulting_content), activity.askContent)
        // The prompt body goes out as socket message type 9, addressed to the server id.
        SocketManager.getManager().sendMessage(9.toByte(), body.toString())

        // isLoadMore is set before loadData is called.
        activity.isLoadMore = true
        activity.loadData()
    }

}
