/*
 * A chat message that Room stores in the message table, Gson maps to and from JSON by the given
 * field names, and Android passes between components as a Parcelable. The companion factories
 * build outgoing messages of each chat type. Each one fills in the recipient, the current user's
 * name and photo when there is a user, a status of 1 and a /Date(millis)/ time string, and
 * serializes any payload for that type to JSON in chatExtra. save writes the message through the
 * message DAO, and match pairs two messages that have identical time strings.
 */
package com.rs.yunstone.message.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.rs.yunstone.db.RoomUtil
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.model.CommodityLink
import com.rs.yunstone.model.GoodsListLink
import com.rs.yunstone.model.ImageData
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.Location
import com.rs.yunstone.model.VoiceData
import com.rs.yunstone.util.GsonUtil

@Entity(tableName = "message")
class LsMessage() : Parcelable {

    /**
     * Local Room key, exposed in JSON as localId so that it stays separate from the server's own
     * id below.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("localId")
    var id: Long? = 0

    /**
     * Server-assigned id, read from the JSON key id. hashCode returns this value directly.
     */
    @JvmField
    @SerializedName("id")
    var serverId: Int = 0//from web

    @JvmField
    @SerializedName("chatFrom")
    var msgFrom: String? = null // from 发送者id

    @JvmField
    @SerializedName("chatFromUser")
    var msgFromName: String? = null // from 发送者名字

    @JvmField
    @SerializedName("chatFromPhoto")
    var headpic_from: String? = null //from 发送者头像

    @JvmField
    @SerializedName("chatTo")
    var msgTo: String? = null

    @JvmField
    @SerializedName("chatToUser")
    var msgToName: String? = null

    @JvmField
    @SerializedName("chatToPhoto")
    var headpic_to: String? = null

    @JvmField
    @SerializedName("chatCOntent")
    var msgContent: String? = null //文本消息内容


    /**
     * The factories below set this to Text, Voice, Image, Link, Location or Contact_Server.
     */
    @JvmField
    var chatType: String? = null //消息类型：1.文本(Text) 2.语音(Voice) 3.图片(Image) 4.地址(Location) 5.商品(Link)

    /**
     * JSON text of the payload for this type: VoiceData, ImageData, LinkData or Location, as
     * written by the matching factory.
     */
    @JvmField
    var chatExtra: String? = null //扩展消息类型

    /**
     * Factories write this as /Date(sendTime)/, so a sendTime of 1700 becomes /Date(1700)/. match
     * compares these strings exactly.
     */
    @JvmField
    var chatTime: String? = null //消息时间

    /**
     * Every send factory sets this to 1. createStatusMessage leaves the default of 0.
     */
    var msgStatus: Int = 0 //消息状态


    var commodityLink: CommodityLink? = null // 库存

    @JvmField
    var goodsListLink: GoodsListLink? = null // 商单


    /**
     * Reads the fields in exactly the order that writeToParcel writes them. Adding or moving a
     * field means changing both methods together.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as Long
        serverId = parcel.readInt()
        msgFrom = parcel.readString()
        msgFromName = parcel.readString()
        headpic_from = parcel.readString()
        msgTo = parcel.readString()
        msgToName = parcel.readString()
        headpic_to = parcel.readString()
        msgContent = parcel.readString()
        chatType = parcel.readString()
        chatExtra = parcel.readString()
        chatTime = parcel.readString()
        msgStatus = parcel.readInt()
        // The two nested parcelables come last and are read with their own class loaders, so their
        // concrete types can be rebuilt.
        commodityLink = parcel.readParcelable(CommodityLink::class.java.classLoader)
        goodsListLink = parcel.readParcelable(GoodsListLink::class.java.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LsMessage

        if (serverId != other.serverId) return false

        return true
    }

    /**
     * Returns serverId as the hash, so two messages with the same serverId collide in hashed
     * collections.
     */
    override fun hashCode(): Int {
        return serverId
    }

    /**
     * True only when this message has a time string and the other message's is identical. A
     * message with a null chatTime, such as a status message, never matches.
     */
    fun match(msg: LsMessage): Boolean {
        return chatTime != null && chatTime == msg.chatTime
    }


    /**
     * Inserts this object as a row through RoomUtil's message DAO, where the autoGenerate key
     * applies.
     */
    fun save() {
        RoomUtil.messageDao().insert(this)
    }


    /**
     * The order of the fields here defines the parcel layout and must match the Parcel
     * constructor. writeValue allows the boxed id to be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeInt(serverId)
        parcel.writeString(msgFrom)
        parcel.writeString(msgFromName)
        parcel.writeString(headpic_from)
        parcel.writeString(msgTo)
        parcel.writeString(msgToName)
        parcel.writeString(headpic_to)
        parcel.writeString(msgContent)
        parcel.writeString(chatType)
        parcel.writeString(chatExtra)
        parcel.writeString(chatTime)
        parcel.writeInt(msgStatus)
        parcel.writeParcelable(commodityLink, flags)
        parcel.writeParcelable(goodsListLink, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static CREATOR field, which the Parcelable framework looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LsMessage> = object : Parcelable.Creator<LsMessage> {
            override fun createFromParcel(parcel: Parcel): LsMessage {
                return LsMessage(parcel)
            }

            override fun newArray(size: Int): Array<LsMessage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 创建文本消息
         */
        @JvmStatic
        fun createTextMessage(content: String, chatTo: String, sendTime: Long): LsMessage {
            // With no user, the sender name and photo stay null. No factory sets msgFrom.
            val user = UserHelper.get().user
            val msg = LsMessage()
            msg.msgContent = content
            msg.msgTo = chatTo
            msg.chatType = "Text"
            msg.msgStatus = 1
            if (user != null) {
                msg.msgFromName = user.userName
                msg.headpic_from = user.userPhoto
            }
            msg.chatTime = "/Date(${sendTime})/"

            return msg
        }

        /**
         * 创建语音消息
         */
        @JvmStatic
        fun createVoiceMessage(voicePath: String?, length: Int, chatTo: String, sendTime: Long): LsMessage {
            val user = UserHelper.get().user
            val msg = LsMessage()
            // Voice messages carry no text. Their length and local file path travel in chatExtra.
            msg.msgContent = ""
            msg.msgTo = chatTo
            msg.chatType = "Voice"
            msg.msgStatus = 1
            if (user != null) {
                msg.msgFromName = user.userName
                msg.headpic_from = user.userPhoto
            }
            msg.chatTime = "/Date(${sendTime})/"

            val voiceData = VoiceData()
            voiceData.length = length
            voiceData.localPath = voicePath
            // The played flag is stored as the string false, not as a boolean.
            voiceData.hasBeenPlay = "false"
            msg.chatExtra = GsonUtil.getGson().toJson(voiceData)

            return msg
        }

        /**
         * 创建图片消息
         */
        @JvmStatic
        fun createImageMessage(imagePath: String?, width: Double, height: Double, chatTo: String, sendTime: Long): LsMessage {
            val user = UserHelper.get().user
            val msg = LsMessage()
            msg.msgContent = ""
            msg.msgTo = chatTo
            msg.chatType = "Image"
            msg.msgStatus = 1
            if (user != null) {
                msg.msgFromName = user.userName
                msg.headpic_from = user.userPhoto
            }
            msg.chatTime = "/Date(${sendTime})/"

            val imageData = ImageData()
            imageData.width = width
            imageData.height = height
            imageData.localPath = imagePath
            // Width, height and local path go into chatExtra as JSON, and msgContent stays empty,
            // as it does for voice.
            msg.chatExtra = GsonUtil.getGson().toJson(imageData)

            return msg
        }

        /**
         * 创建分享链接消息
         */
        @JvmStatic
        fun createLinkMessage(chatTo: String, linkData: LinkData?, sendTime: Long): LsMessage {
            val user = UserHelper.get().user
            val msg = LsMessage()
            msg.msgTo = chatTo
            msg.msgContent = ""
            // linkData may be null and is passed to Gson unchanged. The link payload is stored
            // only in chatExtra.
            msg.chatExtra = GsonUtil.getGson().toJson(linkData)
            msg.chatType = "Link"
            msg.msgStatus = 1
            if (user != null) {
                msg.msgFromName = user.userName
                msg.headpic_from = user.userPhoto
            }
            msg.chatTime = "/Date(${sendTime})/"

            return msg
        }

        /**
         * 创建分享位置消息
         */
        @JvmStatic
        fun createLocationMessage(location: Location?, chatTo: String, sendTime: Long): LsMessage {
            val user = UserHelper.get().user
            val msg = LsMessage()
            msg.msgTo = chatTo
            msg.msgContent = ""
            msg.chatExtra = GsonUtil.getGson().toJson(location)
            msg.chatType = "Location"
            msg.msgStatus = 1
            if (user != null) {
                msg.msgFromName = user.userName
                msg.headpic_from = user.userPhoto
            }
            msg.chatTime = "/Date(${sendTime})/"

            return msg
        }

        /**
         * 创建状态类消息
         */
        @JvmStatic
        fun createStatusMessage(s: String): LsMessage {

            // Only chatType and msgContent are set. There is no sender, recipient or time, and
            // msgStatus stays 0.
            val msg = LsMessage()
            msg.chatType = "Contact_Server"
            msg.msgContent = s

            return msg
        }
    }
}
