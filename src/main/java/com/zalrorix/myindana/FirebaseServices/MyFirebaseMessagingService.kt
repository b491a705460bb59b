/*
 * Handles incoming push messages: when a message carries a notification payload, it posts a system
 * notification that opens MainActivity when tapped, then relays the title and body to in-app
 * listeners through a local broadcast with action "firebaseMessage". Data-only messages with no
 * notification part are ignored. Token refreshes are only passed on to the superclass.
 */
package com.zalrorix.myindana.FirebaseServices

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (message.notification != null) {
            val intent = Intent(applicationContext, MainActivity::class.java)
            // NEW_TASK plus CLEAR_TASK discards any existing activity stack, so a tap lands on a
            // single fresh MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val style = NotificationCompat.BigTextStyle()
            // BigTextStyle lets a long body expand instead of being cut to one collapsed line.
            style.bigText(message.notification!!.body)
            // Any exception while building or posting is swallowed, so the local broadcast below
            // is still sent.
            try {
                val builder = NotificationCompat.Builder(applicationContext, "MyZalrorix")
                    .setContentTitle(message.notification!!.title)
                    .setSmallIcon(R.drawable.notif)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.colorIcon))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(style)
                    .setContentIntent(pendingIntent)

                // From Android O the "MyZalrorix" channel decides importance; before O the
                // notification's own priority does.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    builder.priority = NotificationCompat.PRIORITY_DEFAULT
                }
                // The fixed id 10 makes each new message replace the previous notification rather
                // than stack.
                notificationManager.notify(10, builder.build())
            } catch (ex: Exception) {
            }
            val broadCastIntent = Intent(
                "firebaseMessage"
            )
            // Receivers read the "title" and "message" extras.
            val bundle = Bundle()
            bundle.putString("title", message.notification!!.title)
            bundle.putString("message", message.notification!!.body)
            broadCastIntent.putExtras(bundle)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadCastIntent)
        }
    }
}
