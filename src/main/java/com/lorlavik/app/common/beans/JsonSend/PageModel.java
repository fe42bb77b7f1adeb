/*
 * Adds an entity id and a page size to BaseSend; the page size starts at 10, so an instance that
 * never calls setPageSize keeps ten.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class PageModel extends BaseSend {
    //实体Id
    private int Id;
    //每页条数
    private int PageSize = 10;

    public int getId() {
        return Id;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
