/*
 * Broadcast receiver that passes every intent to the music service's handler. It catches any
 * exception so that none leaves onReceive.
 */
package com.eltevio.dgc.FM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.waychel.tools.log.LogUtil;

 class ServiceReceiver extends BroadcastReceiver {
        private final MusicService service;

        ServiceReceiver(MusicService service) {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                service.onReceiveBroadcast(context, intent);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("FMService", e);
                e.printStackTrace();
            }
        }
    }
