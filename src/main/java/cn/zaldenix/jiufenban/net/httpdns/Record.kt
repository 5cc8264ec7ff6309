/*
 * Declares an empty class Record with no members or parameters.
 */
package cn.zaldenix.jiufenban.net.httpdns

class Record
