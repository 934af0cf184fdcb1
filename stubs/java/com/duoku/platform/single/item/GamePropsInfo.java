// Stand-in for the Baidu single-game SDK's props item (outside code): the item handed to the pay center.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    private final String propsId;
    private final String price;
    private final String title;
    private final String userData;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    public String toString() {
        return "propsId=" + propsId + " price=" + price + " title=" + title + " userData=" + userData;
    }
}
