/*
 * Event classes built on EventBusBean, where each public static nested class is its own type. Most
 * carry no fields, so the event's meaning is its type alone. The rest carry public payload fields
 * that their single constructor fills from its arguments.
 */
package com.example.weimiao;

import com.amap.api.services.core.LatLonPoint;
import com.base.core.config.EventBusBean;
import com.example.common.bean.AddressBean;
import com.example.common.bean.PositionBean;
import com.example.common.bean.SystemMessageBean;

import java.util.Map;

/**
 * Base type for all but one of the nested events, so those are instances of both KSEventBusBean
 * and EventBusBean.
 */
public class KSEventBusBean extends EventBusBean {

    /**
     * Has no fields, so the event means only its type; the other empty subclasses below work the
     * same way.
     */
    public static class RefreshVip extends KSEventBusBean {
    }

    public static class RefreshTask extends KSEventBusBean {
    }

    public static class RefreshFenhongOrder extends KSEventBusBean {
    }

    public static class RefreshComccount extends KSEventBusBean {
    }

    /**
     * Holds two strings given together to the constructor. The fields are public and not final, so
     * whoever receives the event can change them.
     */
    public static class ZFBCoumt extends KSEventBusBean {
        public String name;
        public String user;

        public ZFBCoumt(String name, String user) {
            this.name = name;
            this.user = user;
        }
    }


    /**
     * Extends EventBusBean directly rather than KSEventBusBean, so it is not a KSEventBusBean
     * instance. A single declaration gives it two public String fields.
     */
    public static class aliPayBean extends EventBusBean {
        public String number,name;

        public aliPayBean(String number, String name) {
            this.number = number;
            this.name = name;
        }
    }


    public static class RefreshMyTaskSuccess extends KSEventBusBean {
    }

    public static class GetTaskSuccess extends KSEventBusBean {
    }
    /**
     * The boolean lets one event type carry either outcome.
     */
    public static class TaskTimeSuccess extends KSEventBusBean {
        public boolean isSuccess;

        public TaskTimeSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
    /**
     * Stores the caller's map by reference, so any change made to that map after construction is
     * visible to whoever reads the event.
     */
    public static class TasksortBean extends KSEventBusBean{
        public Map<String,Object> map;

        public TasksortBean(Map<String, Object> map) {
            this.map = map;
        }
    }
    public static class BackVideoUrl extends KSEventBusBean{
        public String localPath;

        public BackVideoUrl(String localPath) {
            this.localPath = localPath;
        }
    }
    public static class LocationMessage extends KSEventBusBean{
        public LatLonPoint latLonPoint;

        public LocationMessage(LatLonPoint latLonPoint) {
            this.latLonPoint = latLonPoint;
        }
    }
    public static class RefreshDynmic extends KSEventBusBean{
    }


    public static class PositionBeanMessage extends KSEventBusBean{
        public PositionBean positionBean;

        public PositionBeanMessage(PositionBean positionBean) {
            this.positionBean = positionBean;
        }
    }
    public static class RefreshMessage extends KSEventBusBean{
    }
    public static class RefreshFlashExchange extends KSEventBusBean{
    }
    public static class RefreshWorksList extends KSEventBusBean{
    }
    public static class VideoDown extends KSEventBusBean{
    }
    public static class VideoComent extends KSEventBusBean{
    }
    /**
     * Carries an outcome flag and an int id together in one event.
     */
    public static class Follow extends KSEventBusBean{
        public boolean success;
        public int id;

        public Follow(boolean success, int id) {
            this.success = success;
            this.id = id;
        }
    }

    public static class VideoLike extends KSEventBusBean{
        public boolean success;

        public VideoLike(boolean success) {
            this.success = success;
        }
    }

    /**
     * The int field positon is set only through the constructor, which applies no range check.
     */
    public static class Deletevideo extends KSEventBusBean{
        public int positon;

        public Deletevideo(int positon) {
            this.positon = positon;
        }
    }
    public static class PublishVideo extends KSEventBusBean{

    }

    public static class RefreshMessageNotice extends KSEventBusBean{

    }

    public static class RefreshHuodou extends KSEventBusBean{

    }
    public static class RefreshDstt extends KSEventBusBean{

    }

    public static class OrderSuccess extends KSEventBusBean{

    }
    public static class RefreshOre extends KSEventBusBean{
    }

    public static class RefreshUserInfo extends KSEventBusBean{
    }
    public static class PayCollectionSuccess extends KSEventBusBean{

    }
    public static class RefreshOrder extends KSEventBusBean{
    }
    public static class FinishAD extends KSEventBusBean{

    }
    public static class ADInside extends KSEventBusBean{

    }
    public static class realnameback extends KSEventBusBean{

    }

    public static class RefreshWallet extends KSEventBusBean{
    }
    public static class UpdataHeadImg extends KSEventBusBean{
    }

    /**
     * Keeps the AddressBean reference as given, without copying it; a null bean is accepted.
     */
    public static class Address extends KSEventBusBean{
        public AddressBean addressBean;
        public Address(AddressBean addressBean) {
            this.addressBean=addressBean;
        }
    }

    /**
     * Uses the same pattern for a SystemMessageBean, with one public field assigned from the
     * constructor argument.
     */
    public static class SystemMessage extends KSEventBusBean{
        public SystemMessageBean bean;
        public SystemMessage(SystemMessageBean bean) {
            this.bean = bean;
        }
    }



}
