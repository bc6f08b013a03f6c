package com.hm.ad.data;

import android.util.SparseArray;

public class AdSlotCenter {
    private final SparseArray<AdSlot> mSlots = new SparseArray<>();

    /**
     * A slot is created and loaded the first time its id is asked for, then kept.
     */
    public AdSlot getSlot(int id) {
        AdSlot slot = mSlots.get(id);
        if (slot == null) {
            slot = new AdSlot(id);
            slot.reload();
            mSlots.put(id, slot);
        }
        return slot;
    }
}
