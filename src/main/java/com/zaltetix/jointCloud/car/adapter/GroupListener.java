package com.zaltetix.jointCloud.car.adapter;

/**
 * Names the group of a list position for SectionDecoration; rows with the same name form one
 * group, and a position outside the list should give "".
 */
public interface GroupListener {
    String groupName(int position);
}
