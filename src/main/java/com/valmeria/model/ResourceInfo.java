/*
 * A plain holder for a resource's name, path, hash and index; each field is set on its own and
 * stored as given, with no validation.
 */
package com.valmeria.model;

public class ResourceInfo {

	private String name,path,hash;
	private int index;
	
	public String getName() {
		return name;
	}

	public void setIndex(int index){
		this.index = index;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getIndex(){
		return this.index;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath(){
		return this.path;
	}
	
	public void setHash(String hash){
		this.hash = hash;
	}
}
