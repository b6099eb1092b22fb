/*
 * Posted five seconds after each bubble tap that passes the debounce. It closes the menus and
 * resets the icon when no later tap has moved lastClickTime within those five seconds.
 */
package vn.lanbevan.mobo.view;

class IdleCheckTask implements Runnable {
    final METouchService service;

    IdleCheckTask(METouchService service) {
        this.service = service;
    }

    @Override
    public void run() {
        long currentTimestamp = service.currentTime();

        if (currentTimestamp - service.lastClickTime >= 5000) {
            service.menuOpen = false;
            service.menuView.collapse();
            service.subMenuView.hide();
            service.resetBubbleIcon();
        }
    }
}
