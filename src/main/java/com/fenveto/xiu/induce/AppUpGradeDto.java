package com.fenveto.xiu.induce;

import com.fenveto.xiu.dto.SzzxDTOBaseDTO;

/**
 * The newest version of a package.
 */
public class AppUpGradeDto extends SzzxDTOBaseDTO {
    public Version data;

    public static class Version {
        public int versionCode;
        public String versionName;
    }
}
