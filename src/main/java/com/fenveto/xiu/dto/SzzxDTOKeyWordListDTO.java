package com.fenveto.xiu.dto;

import java.util.ArrayList;

/**
 * The hot search keywords, most searched first.
 */
public class SzzxDTOKeyWordListDTO extends SzzxDTOBaseDTO {
    public ArrayList<String> data;
}
