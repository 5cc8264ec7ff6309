/*
 * Declares an empty interface with no members.
 */
package cn.zaldenix.jiufenban.push

interface IPushPlatform
