/*
 * Base for message bodies: each instance is stamped with its creation time in milliseconds and
 * prints itself as JSON.
 */
package com.rs.yunstone.message.bodys;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.util.GsonUtil;

public class BaseBody {
	@SerializedName("time")
	public long	sendTime	= System.currentTimeMillis();
	
	@Override
	public String toString() {
		return GsonUtil.getGson().toJson(this);
	}
}
