/*
 * init only sets a process-wide flag to true; the flag stays writable so tests can reset it.
 */
package cn.zaldenix.jiufenban.push

/**
 * Start-up work that MainActivity runs once its screen is created. No push platform exists yet,
 * so it only records that start-up has run.
 */
object StartupInitializer {
    var initialized = false

    @JvmStatic
    fun init() {
        initialized = true
    }
}
