/*
 * Carries one order as plain fields with getters and setters: id and status, money amounts,
 * delivery and consignee records, the ordered goods, payment and time entries, and a few flags. It
 * nests SendInfoBean, ConsignAddrBean, OrderGoodsItemBean and lists of PayDetailBean and
 * OrderTimeInfoBean, so a whole order moves as one Serializable graph. No setter validates or
 * copies its input.
 */
package com.lanralin.order.bean;

import com.lanralin.shop.bean.ConsignAddrBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：订单信息
 */

@SuppressWarnings("unused")
public class OrderBean implements Serializable {

   private String OrderId;
   /**
    * State is a number and StrState beside it is separate text; nothing here keeps the two in
    * step, so a change to one should set both.
    */
   private int State;
   private String StrState;
   /**
    * Prices are kept as text, unlike Freight, which is a float, so any arithmetic on them needs a
    * parse first.
    */
   private String TotalPrice;
   private String RealPayMoney;
   private String Tip;
   private SendInfoBean SendInfo;
   private ConsignAddrBean ConsignInfo;
   /**
    * A single goods item object, not a list like PayDetail and OrderTimeInfo below.
    */
   private OrderGoodsItemBean OrderGoodsItem;
   private List<PayDetailBean> PayDetail;
   private List<OrderTimeInfoBean> OrderTimeInfo;
   private String ServicePhone;
   private int OrderType;
   /**
    * The primitive flags and Freight default to false and 0 until set, so an unset value looks the
    * same as an explicit false or zero.
    */
   private boolean IsHasInvoice;
   private float Freight;
   private boolean IsPayFirst;
   private boolean IsRealCode;
   public String getOrderId() {
      return OrderId;
   }

   public void setOrderId(String OrderId) {
      this.OrderId = OrderId;
   }

   public int getState() {
      return State;
   }

   public void setState(int State) {
      this.State = State;
   }

   public String getStrState() {
      return StrState;
   }

   public void setStrState(String StrState) {
      this.StrState = StrState;
   }

   public String getTotalPrice() {
      return TotalPrice;
   }

   public void setTotalPrice(String TotalPrice) {
      this.TotalPrice = TotalPrice;
   }

   public String getRealPayMoney() {
      return RealPayMoney;
   }

   public void setRealPayMoney(String RealPayMoney) {
      this.RealPayMoney = RealPayMoney;
   }

   public String getTip() {
      return Tip;
   }

   public void setTip(String Tip) {
      this.Tip = Tip;
   }

   public SendInfoBean getSendInfo() {
      return SendInfo;
   }

   public void setSendInfo(SendInfoBean SendInfo) {
      this.SendInfo = SendInfo;
   }

   public ConsignAddrBean getConsignInfo() {
      return ConsignInfo;
   }

   public void setConsignInfo(ConsignAddrBean ConsignInfo) {
      this.ConsignInfo = ConsignInfo;
   }

   public OrderGoodsItemBean getOrderGoodsItem() {
      return OrderGoodsItem;
   }

   public void setOrderGoodsItem(OrderGoodsItemBean orderGoodsItem) {
      OrderGoodsItem = orderGoodsItem;
   }

   public List<PayDetailBean> getPayDetail() {
      return PayDetail;
   }

   public void setPayDetail(List<PayDetailBean> PayDetail) {
      this.PayDetail = PayDetail;
   }

   public List<OrderTimeInfoBean> getOrderTimeInfo() {
      return OrderTimeInfo;
   }

   public void setOrderTimeInfo(List<OrderTimeInfoBean> OrderTimeInfo) {
      this.OrderTimeInfo = OrderTimeInfo;
   }

   public String getServicePhone() {
      return ServicePhone;
   }

   public void setServicePhone(String ServicePhone) {
      this.ServicePhone = ServicePhone;
   }

   public int getOrderType() {
      return OrderType;
   }

   public void setOrderType(int OrderType) {
      this.OrderType = OrderType;
   }

   public boolean isIsHasInvoice() {
      return IsHasInvoice;
   }

   public void setIsHasInvoice(boolean IsHasInvoice) {
      this.IsHasInvoice = IsHasInvoice;
   }

   public float getFreight() {
      return Freight;
   }

   public void setFreight(float freight) {
      Freight = freight;
   }

   public boolean isIsPayFirst() {
      return IsPayFirst;
   }

   public void setIsPayFirst(boolean isPayFirst) {
      IsPayFirst = isPayFirst;
   }

   public boolean isIsRealCode() {
      return IsRealCode;
   }

   public void setIsRealCode(boolean IsRealCode) {
      this.IsRealCode = IsRealCode;
   }
}
