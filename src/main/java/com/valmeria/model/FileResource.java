/*
 * A BaseResource that also keeps a source URL and save path, and classifies the file by the
 * extension of its name.
 */
package com.valmeria.model;

public class FileResource extends BaseResource{

	private int fileType;
	private String sourceUrl;
	private String savePath;

	//fileType 0:Text 1:Image -1:Unknown
	
	public FileResource(){};

	public FileResource(String sourceUrl,String title, String url, String directory, String fileName, String savePath) {
		super(title, url, directory, fileName);
		this.sourceUrl = sourceUrl;
		this.savePath = savePath;
		
		// The suffix starts at the last dot and is compared ignoring case: "Cover.JPG" gives 1,
		// "a.tar.gz" gives ".gz" and -1, and a name with no dot gives "" and -1; fileName must not
		// be null.
		String suffix = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."));
		if(".txt".equalsIgnoreCase(suffix)){
			this.fileType = 0;
		}else if(".png".equalsIgnoreCase(suffix)
				|| ".jpg".equalsIgnoreCase(suffix)
				|| ".jpeg".equalsIgnoreCase(suffix)
				|| ".bmp".equalsIgnoreCase(suffix)){
			this.fileType = 1;
		}else{
			this.fileType = -1;
		}
		
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public String getSavePath(){
		return savePath;
	}
	
	public int getFileType() {
		return fileType;
	}

}
