/*
 * Holder for the views of one activity enrolment item. It holds views for the title, address,
 * date, week, price, count, village name, an image, an enrol label, a player count and maximum,
 * and four circular player avatars. Each view has a plain getter and setter with no checks. Code
 * must call a view's setter before its getter is used to bind data; otherwise that getter returns
 * null.
 */
package com.fennotec.pontexlife.model.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.ui.widget.CircleImageView;
import java.io.Serializable;

public class ActivityEnrollitemBean implements Serializable {
    private TextView activitytitle;
    private TextView adr;
    private TextView date;
    /**
     * The only plain ImageView; the player slots use CircleImageView instead.
     */
    private ImageView enrollimg;
    private TextView enrolltext;
    private TextView num;
    /**
     * Four fixed avatar slots rather than a list, so at most four players can be referenced. Their
     * setters sit at the end of the class, apart from their getters.
     */
    private CircleImageView player1;
    private CircleImageView player2;
    private CircleImageView player3;
    private CircleImageView player4;
    /**
     * Current and maximum player counts are held in two separate TextViews, and the class never
     * compares them.
     */
    private TextView playernum;
    private TextView playernummax;
    private TextView price;
    private TextView villagename;
    private TextView week;

    /**
     * Setters store the reference exactly as given, including null; Java assignment makes no copy.
     */
    public void setActivitytitle(TextView activitytitle) {
        this.activitytitle = activitytitle;
    }

    public TextView getActivitytitle() {
        return activitytitle;
    }

    public void setAdr(TextView adr) {
        this.adr = adr;
    }

    public TextView getAdr() {
        return adr;
    }

    public void setDate(TextView date) {
        this.date = date;
    }

    public TextView getDate() {
        return date;
    }

    public void setEnrollimg(ImageView enrollimg) {
        this.enrollimg = enrollimg;
    }

    public ImageView getEnrollimg() {
        return enrollimg;
    }

    public void setEnrolltext(TextView enrolltext) {
        this.enrolltext = enrolltext;
    }

    public TextView getEnrolltext() {
        return enrolltext;
    }

    public void setNum(TextView num) {
        this.num = num;
    }

    public TextView getNum() {
        return num;
    }

    public CircleImageView getPlayer1() {
        return player1;
    }

    public CircleImageView getPlayer2() {
        return player2;
    }

    public CircleImageView getPlayer3() {
        return player3;
    }

    public CircleImageView getPlayer4() {
        return player4;
    }

    public void setPlayernum(TextView playernum) {
        this.playernum = playernum;
    }

    public TextView getPlayernum() {
        return playernum;
    }

    public void setPlayernummax(TextView playernummax) {
        this.playernummax = playernummax;
    }

    public TextView getPlayernummax() {
        return playernummax;
    }

    public void setPrice(TextView price) {
        this.price = price;
    }

    public TextView getPrice() {
        return price;
    }

    public void setVillagename(TextView villagename) {
        this.villagename = villagename;
    }

    public TextView getVillagename() {
        return villagename;
    }

    public void setWeek(TextView week) {
        this.week = week;
    }

    public TextView getWeek() {
        return week;
    }

    /**
     * Each avatar setter writes exactly one slot, so which slot a player lands in depends on which
     * setter the caller uses.
     */
    public void setPlayer1(CircleImageView player1) {
        this.player1 = player1;
    }

    public void setPlayer2(CircleImageView player2) {
        this.player2 = player2;
    }

    public void setPlayer3(CircleImageView player3) {
        this.player3 = player3;
    }

    public void setPlayer4(CircleImageView player4) {
        this.player4 = player4;
    }
}
