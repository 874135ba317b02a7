/*
 * Holds one lazily created MCUIUtils, which getInstance builds through double-checked locking on a
 * @Volatile field.
 */
package com.telbevik.uikit.textview

class MCUIUtils private constructor() {

    companion object {
        @Volatile
        private var instance : MCUIUtils? = null

        fun getInstance(): MCUIUtils? {
            if (instance == null) {
                synchronized(MCUIUtils::class.java) {
                    // The second check stops a thread that waited on the lock from building
                    // another instance.
                    if (instance == null) {
                        instance = MCUIUtils()
                    }
                }
            }
            return instance
        }
    }

    fun test() {

    }

    fun getSizeHeight() {

    }

}
