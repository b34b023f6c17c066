/*
 * Metadata of an uploaded attachment: identifiers, name, URL, path, type, size, checksum, deletion
 * flag and users.
 */
package com.rs.yunstone.model;

public class ImageFileData {
    public String attachmentId;
    public String fileName;
    public String fileUrl;
    public String filePath;
    public String fileType;
    public String fileSize;
    public int isDel;
    public String fileMd5;
    public String registerMcUser;
    public String updateUser;
}
