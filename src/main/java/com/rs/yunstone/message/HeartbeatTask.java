/*
 * Keeps the connection active: every 60 seconds, if the writer's last send attempt was more than 3
 * seconds ago, it queues an EMPTY-type frame with an empty body. release() stops the loop, which
 * exits after its current sleep.
 */
package com.rs.yunstone.message;

class HeartbeatTask implements Runnable {

    WriteTask writer;
    private volatile boolean dead;

    public HeartbeatTask(WriteTask writer) {
        this.writer = writer;
    }

    public void alive() {
        dead = false;
    }

    @Override
    public void run() {
        while (!dead) {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (writer == null) {
                return;
            }
            if (Math.abs(writer.sendTime - System.currentTimeMillis()) > 3000) {
                BodyWithType bodyWithType = new BodyWithType(Type.EMPTY, "");
                writer.enqueue(bodyWithType);
            }
        }
    }

    public void release() {
        dead = true;
    }
}
