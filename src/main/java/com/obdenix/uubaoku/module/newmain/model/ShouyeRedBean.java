/*
 * Carries six values as one flat object, each with its own getter and setter. No method touches
 * any field but its own, so the setters can run in any order. Until set, the int fields read 0,
 * the String fields null and the flag false.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class ShouyeRedBean {
    private int RederectType;

    public int getRederectType() {
        return RederectType;
    }

    public void setRederectType(int rederectType) {
        RederectType = rederectType;
    }

    private int SpreadPacketId;
    private String SpreadPacketAmount;
    private String SpreadNoPayOrderNo;
    private int PacketId;
    /**
     * Read through isOpen and written through setOpen, so these accessor names do not follow the
     * field name the way the others do.
     */
    private boolean IsOpen;

    public int getSpreadPacketId() {
        return SpreadPacketId;
    }

    public void setSpreadPacketId(int SpreadPacketId) {
        this.SpreadPacketId = SpreadPacketId;
    }

    public String getSpreadPacketAmount() {
        return SpreadPacketAmount;
    }

    public void setSpreadPacketAmount(String SpreadPacketAmount) {
        this.SpreadPacketAmount = SpreadPacketAmount;
    }

    public String getSpreadNoPayOrderNo() {
        return SpreadNoPayOrderNo;
    }

    public void setSpreadNoPayOrderNo(String SpreadNoPayOrderNo) {
        this.SpreadNoPayOrderNo = SpreadNoPayOrderNo;
    }

    public int getPacketId() {
        return PacketId;
    }

    public void setPacketId(int PacketId) {
        this.PacketId = PacketId;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean IsOpen) {
        this.IsOpen = IsOpen;
    }
}
