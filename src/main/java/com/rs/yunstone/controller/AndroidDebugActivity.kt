/*
 * Builds a debug screen that lists each JsInteration method annotated with LSDocument and calls
 * the tapped one inside an embedded web page. A background thread reads the methods through
 * reflection and fills methodInfoList and methodParamType. It then sorts the list by each method's
 * dotted order and hands it to MethodAdapter on the UI thread. A tap builds a javascript: call to
 * window.control.<methodName>, using either placeholder arguments chosen from the parameter types
 * or fixed arguments for a few order values. If the JS call returns anything other than undefined,
 * the call passes that value to window.control.toast.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.rs.yunstone.R
import com.rs.yunstone.adapters.RSAdapter
import com.rs.yunstone.app.BaseFragment
import com.rs.yunstone.app.LSDocument
import com.rs.yunstone.app.WindowParamsWebFragment
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding
import com.rs.yunstone.model.QRCodeExtra
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.PreloadWebViewActivity
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.webkit.JsInteration

class AndroidDebugActivity : PreloadWebViewActivity<ActivityPreloadWebviewBinding>() {

    override fun generateNativeFragment(): BaseFragment {
        // The fragment is stored in webFragment as well as returned, because the click handler
        // calls performJsMethod through that field. It opens a blank page with no title.
        webFragment = WindowParamsWebFragment.newFragment(WindowParams.createNoTitle("about:blank"), false)
        return webFragment!!
    }

    var methodInfoList: ArrayList<JsMethodInfo> = ArrayList()
    /**
     * This map is keyed by method name alone, so an overload with the same name replaces the
     * earlier entry's parameter types.
     */
    var methodParamType: HashMap<String, Array<Class<*>>> = HashMap()

    override fun getPreloadPosition(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        (window.decorView as ViewGroup).addView(listView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        object : Thread() {
            override fun run() {
                val cls = JsInteration::class.java
                val methods = cls.declaredMethods
                for (method in methods) {
                    // Methods without the LSDocument annotation are skipped.
                    val lsDocument = method.getAnnotation(LSDocument::class.java) ?: continue
                    val info = JsMethodInfo()
                    // The api value becomes a string so the click handler can compare it with "5"
                    // and "6".
                    info.api = lsDocument.api.toString() + ""
                    info.order = lsDocument.flag
                    // computeOrder() parses order, so it must run after order has been assigned.
                    info.computeOrder()
                    info.methodNameSummary = lsDocument.value
                    info.methodName = method.name
                    info.returnType = method.returnType.simpleName
                    val methodName = method.name
                    val params = method.parameterTypes
                    methodInfoList.add(info)
                    methodParamType.put(methodName, params)
                }
                // The sort uses JsMethodInfo.compareTo, which gives ascending orderFlag.
                methodInfoList.sort()
                runOnUiThread {
                    methodAdapter = MethodAdapter(mContext, methodInfoList)
                    listView.adapter = methodAdapter
                    methodAdapter!!.notifyDataSetChanged()
                }
            }
        }.start()



        listView.setOnItemClickListener { parent, view, position, id ->
            val info = methodAdapter!!.getItem(position)!!
            val paramTypes = methodParamType[info.methodName]!!
            // Builds a comma-separated argument list from the parameter types. For example,
            // (String, int) gives "'{}',0", and a method with no parameters gives an empty list.
            var params = ""
            for (i in paramTypes.indices) {
                if (paramTypes[i].simpleName == "String") {
                    params += stringParams
                } else {
                    params += intParams
                }
                if (i != paramTypes.size - 1) {
                    params += ","
                }
            }

            // These branches replace the generic placeholders with fixed arguments. They are
            // chosen by order, and in two cases also by api.
            if (info.order == "4.12") {
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName + "(1,'" + "加载中...'," + "1" + "); if(typeof(v) != 'undefined') window.control.toast(v);");
            } else if (info.order == "2.14" && info.api == "5") {
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName + "('123','345','fromShop','{}'); if(typeof(v) != 'undefined') window.control.toast(v);");
            } else if (info.order == "4.9" && info.api == "6") {
                val qrCodeExtra = QRCodeExtra()
                qrCodeExtra.subTitle = "我是副标题"
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName
                        + "('二维码的内容','二维码标题','"
                        + Gson().toJson(qrCodeExtra)
                        + "'); if(typeof(v) != 'undefined') window.control.toast(v);");
            } else if (info.order!!.startsWith("2.17")) {
                val shareInfo = ShareInfo()
                shareInfo.contentUrl = "http://www.baidu.com"
                shareInfo.coverUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1491893341446&di=b5876b8dc095f984464fbb1133e5ea8f&imgtype=0&src=http%3A%2F%2Fpic5.qiyipic.com%2Fimage%2F20131228%2Fv_104386797_m_601_160_120.jpg"
                shareInfo.summary = "safsadg"
                shareInfo.title = "测试"
                // The share info is serialized to JSON and passed as a single quoted string
                // argument.
                val json = GsonUtil.getGson().toJson(shareInfo)
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName
                        + "('" + json
                        + "'); if(typeof(v) != 'undefined') window.control.toast(v);")
            } else if (info.order!!.startsWith("8.1")) {
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName + "('','',-1,-1); if(typeof(v) != 'undefined') window.control.toast(v);");
            } else if (info.order == ("8.2.1")) {
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName + "('','xxx','{}'); if(typeof(v) != 'undefined') window.control.toast(v);");
            } else {
                // The default branch passes the placeholder arguments built above.
                webFragment!!.performJsMethod("javascript:var v = window.control." + info.methodName + "(" + params + "); if(typeof(v) != 'undefined') window.control.toast(v);");
            }
        }
    }

    /**
     * String parameters receive the JS string literal '{}', and every other parameter type
     * receives 0.
     */
    private val stringParams: String
        get() = "'{}'"

    private val intParams: String
        get() = "0"

    private var methodAdapter: MethodAdapter? = null
    private var webFragment: WindowParamsWebFragment? = null


    /**
     * Each row shows the order, summary and minimum api, then the return type and method name. The
     * parameter list shows type names in dark grey and generated names args0, args1 and so on in
     * green.
     */
    inner class MethodAdapter(context: Context, list: List<JsMethodInfo>) : RSAdapter<JsMethodInfo>(context, list) {

        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            // Recycled rows are reused, and a new row is inflated only when none is passed in.
            val convertView = view ?: newView(R.layout.list_item_mothod)
            val tvMethodSummary = getView(convertView, R.id.tvMethodSummary) as TextView
            val tvMethodName = getView(convertView, R.id.tvMethodName) as TextView
            val tvReturnType = getView(convertView, R.id.tvReturnType) as TextView
            val tvParams = getView(convertView, R.id.tvParams) as TextView
            val info = getItem(position)!!

            tvMethodSummary.setText(info.order + " " + info.methodNameSummary + "    api>="
                    + info.api)
            tvReturnType.setText(info.returnType)
            tvMethodName.setText(info.methodName)
            val paramTypes = methodParamType[info.methodName]!!
            val spannableStringBuilder = SpannableStringBuilder()
            for (i in paramTypes.indices) {
                val paramName = paramTypes[i].simpleName
                spannableStringBuilder.append(paramName)
                // Each span runs from the builder's length before the append to its length after
                // it, so it colours only the text just added.
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), spannableStringBuilder.length - paramName.length, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val argsName = " args$i"
                spannableStringBuilder.append(argsName)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.GREEN), spannableStringBuilder.length - argsName.length, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (i != paramTypes.size - 1) {
                    spannableStringBuilder.append(",")
                }
            }
            tvParams.setText(spannableStringBuilder)
            return convertView!!
        }
    }

    /**
     * Holds one annotated method's display data. Its orderFlag turns the dotted order string into
     * a number that can be sorted.
     */
    inner class JsMethodInfo : Comparable<JsMethodInfo> {
        var api: String? = null
        var order: String? = null
        private var orderFlag: Int = 0
        var methodNameSummary: String? = null
        var methodName: String? = null
        var returnType: String? = null

        fun computeOrder() {
            // The parts of order are split on dots, and part i is weighted by 10^(6-2i). So "2.14"
            // gives 2,000,000 + 140,000 = 2,140,000, and "8.2.1" gives 8,000,000 + 20,000 + 100 =
            // 8,020,100. The ordering holds only while each part stays below 100. A fifth part
            // gets weight 0, and a part that is not a number makes toInt throw.
            val ss = order!!.split("[.]".toRegex()).toTypedArray()
            var value = 0
            for (i in ss.indices) {
                val s = ss[i]
                val pow = Math.pow(10.0, (6 - i * 2).toDouble()).toInt()
                value += s.toInt() * pow
            }
            orderFlag = value
        }

        override fun compareTo(o: JsMethodInfo): Int {
            // Sorts in ascending orderFlag. Equal flags compare as 0, so those entries keep the
            // sort's own relative order.
            return if (orderFlag > o.orderFlag) 1 else if (orderFlag < o.orderFlag) -1 else 0
        }
    }
}
