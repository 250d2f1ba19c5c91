/*
 * Base for network models. It builds form parameter maps that carry an access token derived from
 * either the current time or a user ID. It also turns an object's own fields into a map by
 * reflection.
 */
package com.belromex.common.model

import com.belromex.common.utils.MmkvHelper
import com.belromex.common.utils.TokenHelper

import java.util.HashMap
import java.util.LinkedHashMap

open class BaseModel {

    /**
     * 构建根据时间生成TOKEN的请求参数
     */
    protected fun buildTimeTokenRequestMap():MutableMap<String,String>{
        // Seconds, not milliseconds: 12345678 ms becomes 12345. The same value is sent as
        // timestamp and fed to the token, so the two match.
        val time = System.currentTimeMillis()/1000
        val token = TokenHelper.INSTANCE.buildTokenByTime(time)
        val map = LinkedHashMap<String,String>().apply {
            this["timestamp"] = time.toString()
            this["access_token"] = token
        }
        return map
    }

    /**
     * 构建根据用户ID生成TOKEN的请求参数
     */
    protected fun buildUserTokenRequestMap():MutableMap<String,String>{
        // Reads the user ID stored in MMKV under the key userId, the same key
        // IMKickOutEventListener removes on kick-out.
        val userId = MmkvHelper.getInstance()
            .getObject("userId",String::class.java)
        return buildUserTokenRequestMap(userId)
    }

    /**
     * 构建根据用户ID生成TOKEN的请求参数
     */
    protected fun buildUserTokenRequestMap(userId: String):MutableMap<String,String>{
        val token = TokenHelper.INSTANCE.buildTokenByUserId(userId)
        val map = LinkedHashMap<String,String>().apply {
            this["userid"] = userId
            this["access_token"] = token
        }
        return map
    }

    /**
     * 根据对象生成请求参数
     */
    protected fun object2Map(obj:Any):MutableMap<String,Any>{
        val map = HashMap<String,Any>()
        val clazz = obj::class.java
        // declaredFields covers only fields declared on the object's own class, not inherited
        // ones. An exception ends the loop, and the fields read so far are returned.
        val fields = clazz.declaredFields
        try {
            for (field in fields){
                field.isAccessible = true
                val name = field.name
                val value = field.get(obj)
                map[name] = value
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return map
    }
}
