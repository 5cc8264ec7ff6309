/*
 * Declares one member, getName, which returns a provider's name.
 */
package cn.zaldenix.jiufenban.net.httpdns

interface HttpDNSProvider {
    fun getName(): String
}
