/*
 * Holds one task's image name and PID as strings; toString shows only the name for PID "0",
 * otherwise "name : pid", such as "java.exe : 4120".
 */
package cmd;

public class Process {
	private String imageName;
	private String pid;
	
	public Process(String imageName, String pid) {
		this.imageName = imageName;
		this.pid = pid;
	}
	
	public void setImageName(String Name){
		this.imageName = Name;
	}
	
	public String getImageName(){
		return this.imageName;
	}
	
	public void setPid(String pid){
		this.pid = pid;
	}
	
	public String getPid(){
		return this.pid;
	}
	
	@Override
	public String toString() {
		if(this.pid.equals("0")) {
			return this.imageName;
		} else {
			return this.imageName + " : " + this.pid;
		}
	}
}
