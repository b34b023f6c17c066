/*
 * A conversation-list entry: Room stores it in the conversation table, Gson fills it from JSON
 * keys such as userId, photo and userName, and Android passes it between components as a
 * Parcelable.
 */
package com.rs.yunstone.message.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "conversation")
class LsConversation() : Parcelable {

    /**
     * Nullable, so a new object has no key and Room generates one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @JvmField
    @SerializedName("userId")
    var chatTo: String? = null

    @JvmField
    @SerializedName("photo")
    var chatAvator: String? = null

    @JvmField
    @SerializedName("userName")
    var chatTitle: String? = null

    @JvmField
    @SerializedName("chatContent")
    var chatContent: String? = null

    @JvmField
    @SerializedName("chatTime")
    var chatTime: String? = null

    /**
     * Non-null count that defaults to 0 and is written to the parcel as a plain int.
     */
    @JvmField
    @SerializedName("unreadNumber")
    var unreadNumber: Int = 0

    @JvmField
    @SerializedName("userType")
    var userType: String? = null


    /**
     * Reads the fields in the same order that writeToParcel writes them. The safe cast on
     * readValue restores a null id as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        chatTo = parcel.readString()
        chatAvator = parcel.readString()
        chatTitle = parcel.readString()
        chatContent = parcel.readString()
        chatTime = parcel.readString()
        unreadNumber = parcel.readInt()
        userType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(chatTo)
        parcel.writeString(chatAvator)
        parcel.writeString(chatTitle)
        parcel.writeString(chatContent)
        parcel.writeString(chatTime)
        parcel.writeInt(unreadNumber)
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion itself is named CREATOR, which gives the Parcelable framework the static
     * CREATOR field it looks up by that name.
     */
    companion object CREATOR : Parcelable.Creator<LsConversation> {
        override fun createFromParcel(parcel: Parcel): LsConversation {
            return LsConversation(parcel)
        }

        override fun newArray(size: Int): Array<LsConversation?> {
            return arrayOfNulls(size)
        }
    }
}
