// Stand-in for the channel SDK's order (the SDK is not rebuilt): the setters the game calls; toString for the log.
package com.datasdk.entity;

public class OrderInfo {

	private int amount;
	private String cpOrderID;
	private int count;
	private String extrasParams;
	private String goodsID;
	private String goodsName;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Override
	public String toString() {
		return "OrderInfo{amount=" + amount + ", cpOrderID=" + cpOrderID + ", count=" + count + ", extrasParams="
				+ extrasParams + ", goodsID=" + goodsID + ", goodsName=" + goodsName + "}";
	}
}
