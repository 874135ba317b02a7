/*
 * Holds one name that is fixed at construction; there is no setter.
 */
package com.velsatro.driver.ui.main.entity;

public class TaskDetailChildVo {

    private String name;

    public TaskDetailChildVo(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
