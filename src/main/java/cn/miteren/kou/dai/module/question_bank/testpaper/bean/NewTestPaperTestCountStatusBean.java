/*
 * Holds answer tallies for three question kinds (single, mul and shortanswer), each with a total,
 * a right count and a wrong count. Every counter starts at 0 and changes only through its setter.
 * Because the class implements Serializable, an instance can go through Java object serialization
 * as a whole.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.io.Serializable;

public class NewTestPaperTestCountStatusBean implements Serializable {
	
	/**
	 * None of the setters checks that singleTotal equals singleTrue plus singleFalse, so callers
	 * must keep the three numbers consistent themselves.
	 */
	private int singleTotal = 0;
	private int singleTrue = 0;
	private int singleFalse = 0;
	
	/**
	 * The mul tallies follow the same total, right and wrong pattern as the single ones.
	 */
	private int mulTotal = 0;
	private int mulTrue = 0;
	private int mulFalse = 0;
	
	/**
	 * The shortanswer tallies also start at zero until a setter is called.
	 */
	private int shortanswerTotal = 0;
	private int shortanswerTrue = 0;
	private int shortanswerFalse = 0;
	
	public int getSingleTotal() {
		return singleTotal;
	}
	public void setSingleTotal(int singleTotal) {
		this.singleTotal = singleTotal;
	}
	public int getSingleTrue() {
		return singleTrue;
	}
	public void setSingleTrue(int singleTrue) {
		this.singleTrue = singleTrue;
	}
	public int getSingleFalse() {
		return singleFalse;
	}
	public void setSingleFalse(int singleFalse) {
		this.singleFalse = singleFalse;
	}
	public int getMulTotal() {
		return mulTotal;
	}
	public void setMulTotal(int mulTotal) {
		this.mulTotal = mulTotal;
	}
	public int getMulTrue() {
		return mulTrue;
	}
	public void setMulTrue(int mulTrue) {
		this.mulTrue = mulTrue;
	}
	public int getMulFalse() {
		return mulFalse;
	}
	public void setMulFalse(int mulFalse) {
		this.mulFalse = mulFalse;
	}
	public int getShortanswerTotal() {
		return shortanswerTotal;
	}
	public void setShortanswerTotal(int shortanswerTotal) {
		this.shortanswerTotal = shortanswerTotal;
	}
	public int getShortanswerTrue() {
		return shortanswerTrue;
	}
	public void setShortanswerTrue(int shortanswerTrue) {
		this.shortanswerTrue = shortanswerTrue;
	}
	public int getShortanswerFalse() {
		return shortanswerFalse;
	}
	public void setShortanswerFalse(int shortanswerFalse) {
		this.shortanswerFalse = shortanswerFalse;
	}
	
	
}
