/*
 * Wraps PendingIntent.getActivity and getBroadcast so that on API 31 and later every PendingIntent
 * they create carries an explicit FLAG_IMMUTABLE or FLAG_MUTABLE, as those API levels expect. The
 * two WithMutability functions do the flag handling, and the four Mutable/Immutable wrappers only
 * fix the isImmutable argument. Below API 31 the caller's flags pass through unchanged.
 */
package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

abstract class PendingIntents {

    companion object {

        /**
         * Caller flags are kept and the mutability flag is ORed in, e.g. FLAG_UPDATE_CURRENT with
         * isImmutable true on API 33 becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE.
         */
        fun getActivityWithMutability(
            context: Context?, requestCode: Int, intent: Intent?, flags: Int, isImmutable: Boolean
        ): PendingIntent {
            var flags = flags
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // API 31 以降はミュータビリティのフラグを明示する
                flags = flags or if (isImmutable) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
            }
            return PendingIntent.getActivity(context, requestCode, intent, flags)
        }

        /**
         * Same flag handling as getActivityWithMutability, but creates a broadcast PendingIntent.
         */
        fun getBroadcastWithMutability(
            context: Context?, requestCode: Int, intent: Intent, flags: Int, isImmutable: Boolean
        ): PendingIntent {
            var flags = flags
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // API 31 以降はミュータビリティのフラグを明示する
                flags = flags or if (isImmutable) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
            }
            return PendingIntent.getBroadcast(context, requestCode, intent, flags)
        }

        /**
         * The wrappers take a non-null context and intent, narrowing the nullable parameters of
         * the underlying functions.
         */
        fun getMutableActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
            return getActivityWithMutability(context, requestCode, intent, flags, false)
        }

        fun getMutableBroadcast(
            context: Context, requestCode: Int, intent: Intent, flags: Int
        ): PendingIntent {
            return getBroadcastWithMutability(context, requestCode, intent, flags, false)
        }

        fun getImmutableActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
            return getActivityWithMutability(context, requestCode, intent, flags, true)
        }

        fun getImmutableBroadcast(
            context: Context, requestCode: Int, intent: Intent, flags: Int
        ): PendingIntent {
            return getBroadcastWithMutability(context, requestCode, intent, flags, true)
        }
    }
}
