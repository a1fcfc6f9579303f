package com.fenveto.xiu.dto;

import java.util.ArrayList;

/**
 * One page of gallery pictures, each with its title.
 */
public class SzzxDTOZHomeListDTO extends SzzxDTOBaseDTO {
    public ArrayList<Item> data;

    public static class Item {
        public String title;
    }
}
